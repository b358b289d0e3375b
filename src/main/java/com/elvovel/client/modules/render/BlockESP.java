package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.module.setting.StringSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_7923;

/**
 * Block ESP — outlines blocks whose registry names are listed, e.g. "spawner,ancient_debris".
 */
public class BlockESP extends Module {

    private final StringSetting blocks = new StringSetting("Blocks", "Block names, comma separated", "spawner,ancient_debris");
    private final IntSetting    range  = new IntSetting("Range", "Scan range in blocks", 16, 1, 32, 1);
    private final ColorSetting  color  = new ColorSetting("Color", "Highlight color", 255, 0, 255, 200);

    private final List<class_2338> foundBlocks = new ArrayList<>();

    public BlockESP() {
        super("Block ESP", "Highlights chosen blocks through walls", ModuleCategory.RENDER);
        setting(blocks);
        setting(range);
        setting(color);
    }

    @Override
    public void onDisable() {
        foundBlocks.clear();
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        foundBlocks.clear();
        List<String> names = Arrays.stream(blocks.getValue().split(","))
                .map(s -> s.trim().toLowerCase())
                .toList();
        class_2338 playerPos = CloudClient.MC.field_1724.method_24515();
        int r = range.getValue();
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    class_2338 pos = playerPos.method_10069(x, y, z);
                    class_2248 block = CloudClient.MC.field_1687.method_8320(pos).method_26204();
                    if (names.contains(class_7923.field_41175.method_10221(block).method_12832())) {
                        foundBlocks.add(pos);
                    }
                }
            }
        }
    }

    @Override
    public void onRender(RenderEvent event) {
        if (foundBlocks.isEmpty() || CloudClient.MC.field_1724 == null) return;

        StorageESP.drawBoxes(event, foundBlocks.stream().map(class_238::new).toList(), color);
    }
}

package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.BlockUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;

/**
 * Hole ESP — outlines air blocks walled in by obsidian or bedrock below and on all four sides.
 */
public class HoleESP extends Module {

    private final IntSetting   range = new IntSetting("Range", "Scan range in blocks", 8, 1, 16, 1);
    private final ColorSetting color = new ColorSetting("Color", "Highlight color", 0, 255, 0, 200);

    private final List<class_2338> holes = new ArrayList<>();

    public HoleESP() {
        super("Hole ESP", "Highlights obsidian and bedrock holes", ModuleCategory.RENDER);
        setting(range);
        setting(color);
    }

    @Override
    public void onDisable() {
        holes.clear();
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        holes.clear();
        class_2338 playerPos = CloudClient.MC.field_1724.method_24515();
        int r = range.getValue();
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    class_2338 pos = playerPos.method_10069(x, y, z);
                    if (isHole(pos)) holes.add(pos);
                }
            }
        }
    }

    private boolean isHole(class_2338 pos) {
        if (!CloudClient.MC.field_1687.method_8320(pos).method_26215()) return false;
        if (!CloudClient.MC.field_1687.method_8320(pos.method_10084()).method_26215()) return false;
        // Below and the four horizontal sides
        for (class_2350 direction : class_2350.values()) {
            if (direction == class_2350.field_11036) continue;
            class_2338 side = pos.method_10093(direction);
            if (!BlockUtil.isBlockAtPosition(side, class_2246.field_10540)
                    && !BlockUtil.isBlockAtPosition(side, class_2246.field_9987)) return false;
        }
        return true;
    }

    @Override
    public void onRender(RenderEvent event) {
        if (holes.isEmpty() || CloudClient.MC.field_1724 == null) return;

        StorageESP.drawBoxes(event, holes.stream().map(class_238::new).toList(), color);
    }
}

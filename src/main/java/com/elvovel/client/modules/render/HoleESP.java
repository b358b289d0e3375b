package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.BlockUtil;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * Hole ESP — outlines air blocks walled in by obsidian or bedrock below and on all four sides.
 */
public class HoleESP extends com.elvovel.client.module.Module {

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

        class_4587 matrices = event.getMatrixStack();
        Matrix4f matrix = matrices.method_23760().method_23761();
        class_243 camera = CloudClient.MC.field_1773.method_19418().method_19326();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(class_10142.field_53875);

        float r = color.getR() / 255f;
        float g = color.getG() / 255f;
        float b = color.getB() / 255f;
        float a = color.getA() / 255f;

        for (class_2338 pos : holes) {
            StorageESP.drawOutline(matrix, new class_238(pos), camera, r, g, b, a);
        }

        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }
}

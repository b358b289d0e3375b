package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.module.setting.EnumSetting;
import com.elvovel.client.modules.misc.AntiBot;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * PlayerESP — shows ESP around players
 */
public class PlayerESP extends Module {

    private enum Mode { BOX, OUTLINE }

    private final ColorSetting color = new ColorSetting("Color", "Highlight color", 255, 0, 0, 200);
    private final DoubleSetting range = new DoubleSetting("Range", "Detection range", 64.0, 1.0, 256.0, 1.0);
    private final BoolSetting showSelf = new BoolSetting("Show Self", "Show your own highlight", false);
    private final BoolSetting healthColor = new BoolSetting("Health Color", "Color by health", false);
    private final EnumSetting<Mode> mode = new EnumSetting<>("Mode", "Render mode", Mode.BOX);

    private final List<class_1657> targets = new ArrayList<>();

    public PlayerESP() {
        super("Player ESP", "Highlights players through walls with colored outlines", ModuleCategory.RENDER);
        setting(color);
        setting(range);
        setting(showSelf);
        setting(healthColor);
        setting(mode);
    }

    @Override
    public void onDisable() {
        targets.clear();
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        targets.clear();
        class_243 pos = CloudClient.MC.field_1724.method_19538();
        for (class_1657 player : CloudClient.MC.field_1687.method_18456()) {
            if (!showSelf.getValue() && player == CloudClient.MC.field_1724) continue;
            if (((AntiBot) CloudClient.moduleManager.getModuleByName("AntiBot")).isFlagged(player)) continue;
                if (player.method_19538().method_1022(pos) > range.getValue()) continue;
            targets.add(player);
        }
    }
    @Override
    public void onRender(RenderEvent event) {
        if (targets.isEmpty()) return;
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        class_4587 matrices = event.getMatrixStack();
        Matrix4f matrix = matrices.method_23760().method_23761();
        class_243 camera = CloudClient.MC.field_1773.method_19418().method_19326();
        float tickDelta = event.getTickDelta();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(class_10142.field_53875);

        for (class_1657 player : targets) {
            // Determine color
            float r, g, b;
            if (healthColor.getValue()) {
                float healthRatio = player.method_6032() / player.method_6063();
                r = 1.0f - healthRatio;
                g = healthRatio;
                b = 0.0f;
            } else {
                r = color.getR() / 255f;
                g = color.getG() / 255f;
                b = color.getB() / 255f;
            }
            float a = color.getA() / 255f;

            double x = class_3532.method_16436(tickDelta, player.field_6038, player.method_23317()) - player.method_23317();
            double y = class_3532.method_16436(tickDelta, player.field_5971, player.method_23318()) - player.method_23318();
            double z = class_3532.method_16436(tickDelta, player.field_5989, player.method_23321()) - player.method_23321();

            class_238 box = player.method_5829();
            double bx1 = x + box.field_1323 - camera.field_1352;
            double by1 = y + box.field_1322 - camera.field_1351;
            double bz1 = z + box.field_1321 - camera.field_1350;
            double bx2 = x + box.field_1320 - camera.field_1352;
            double by2 = y + box.field_1325 - camera.field_1351;
            double bz2 = z + box.field_1324 - camera.field_1350;

            // Draw filled box
            if (mode.getValue() == Mode.BOX) {
                drawFilledBox(matrix, bx1, by1, bz1, bx2, by2, bz2, r, g, b, a * 0.25f);
            }

            // Outline
            drawOutline(matrix, bx1, by1, bz1, bx2, by2, bz2, r, g, b, a);
        }

        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    private void drawOutline(Matrix4f matrix, double x1, double y1, double z1,
                             double x2, double y2, double z2,
                             float r, float g, float b, float a) {
        RenderSystem.setShaderColor(r, g, b, a);

        float fx1 = (float) x1;
        float fy1 = (float) y1;
        float fz1 = (float) z1;

        float fx2 = (float) x2;
        float fy2 = (float) y2;
        float fz2 = (float) z2;

        var buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_29344, class_290.field_1592
        );

        // Bottom face
        buffer.method_22918(matrix, fx1, fy1, fz1);
        buffer.method_22918(matrix, fx2, fy1, fz1);

        buffer.method_22918(matrix, fx2, fy1, fz1);
        buffer.method_22918(matrix, fx2, fy1, fz2);

        buffer.method_22918(matrix, fx2, fy1, fz2);
        buffer.method_22918(matrix, fx1, fy1, fz2);

        buffer.method_22918(matrix, fx1, fy1, fz2);
        buffer.method_22918(matrix, fx1, fy1, fz1);

        // Top face
        buffer.method_22918(matrix, fx1, fy2, fz1);
        buffer.method_22918(matrix, fx2, fy2, fz1);

        buffer.method_22918(matrix, fx2, fy2, fz1);
        buffer.method_22918(matrix, fx2, fy2, fz2);

        buffer.method_22918(matrix, fx2, fy2, fz2);
        buffer.method_22918(matrix, fx1, fy2, fz2);

        buffer.method_22918(matrix, fx1, fy2, fz2);
        buffer.method_22918(matrix, fx1, fy2, fz1);

        // Vertical edges
        buffer.method_22918(matrix, fx1, fy1, fz1);
        buffer.method_22918(matrix, fx1, fy2, fz1);

        buffer.method_22918(matrix, fx2, fy1, fz1);
        buffer.method_22918(matrix, fx2, fy2, fz1);

        buffer.method_22918(matrix, fx2, fy1, fz2);
        buffer.method_22918(matrix, fx2, fy2, fz2);

        buffer.method_22918(matrix, fx1, fy1, fz2);
        buffer.method_22918(matrix, fx1, fy2, fz2);

        class_286.method_43433(buffer.method_60800());
    }

    private void drawFilledBox(Matrix4f matrix, double x1, double y1, double z1,
                               double x2, double y2, double z2,
                               float r, float g, float b, float a) {
        RenderSystem.setShaderColor(r, g, b, a);
        RenderSystem.disableCull();

        float fx1 = (float) x1;
        float fy1 = (float) y1;
        float fz1 = (float) z1;
        float fx2 = (float) x2;
        float fy2 = (float) y2;
        float fz2 = (float) z2;

        var buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_27379, class_290.field_1592);

        // 6 faces of the box, each as two triangles
        // North face
        buffer.method_22918(matrix, fx1, fy1, fz1);
        buffer.method_22918(matrix, fx1, fy2, fz1);
        buffer.method_22918(matrix, fx2, fy1, fz1);
        buffer.method_22918(matrix, fx2, fy1, fz1);
        buffer.method_22918(matrix, fx1, fy2, fz1);
        buffer.method_22918(matrix, fx2, fy2, fz1);

        // South face
        buffer.method_22918(matrix, fx1, fy1, fz2);
        buffer.method_22918(matrix, fx2, fy1, fz2);
        buffer.method_22918(matrix, fx1, fy2, fz2);
        buffer.method_22918(matrix, fx2, fy1, fz2);
        buffer.method_22918(matrix, fx2, fy2, fz2);
        buffer.method_22918(matrix, fx1, fy2, fz2);

        // Bottom face
        buffer.method_22918(matrix, fx1, fy1, fz1);
        buffer.method_22918(matrix, fx2, fy1, fz1);
        buffer.method_22918(matrix, fx1, fy1, fz2);
        buffer.method_22918(matrix, fx2, fy1, fz1);
        buffer.method_22918(matrix, fx2, fy1, fz2);
        buffer.method_22918(matrix, fx1, fy1, fz2);

        // Top face
        buffer.method_22918(matrix, fx1, fy2, fz1);
        buffer.method_22918(matrix, fx1, fy2, fz2);
        buffer.method_22918(matrix, fx2, fy2, fz1);
        buffer.method_22918(matrix, fx2, fy2, fz1);
        buffer.method_22918(matrix, fx1, fy2, fz2);
        buffer.method_22918(matrix, fx2, fy2, fz2);

        // West face
        buffer.method_22918(matrix, fx1, fy1, fz1);
        buffer.method_22918(matrix, fx1, fy1, fz2);
        buffer.method_22918(matrix, fx1, fy2, fz1);
        buffer.method_22918(matrix, fx1, fy2, fz1);
        buffer.method_22918(matrix, fx1, fy1, fz2);
        buffer.method_22918(matrix, fx1, fy2, fz2);

        // East face
        buffer.method_22918(matrix, fx2, fy1, fz1);
        buffer.method_22918(matrix, fx2, fy2, fz1);
        buffer.method_22918(matrix, fx2, fy1, fz2);
        buffer.method_22918(matrix, fx2, fy2, fz1);
        buffer.method_22918(matrix, fx2, fy2, fz2);
        buffer.method_22918(matrix, fx2, fy1, fz2);

        class_286.method_43433(buffer.method_60800());
        RenderSystem.enableCull();
    }
}

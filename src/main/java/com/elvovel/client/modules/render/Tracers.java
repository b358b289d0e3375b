/*
 * Every tick, collects players within Range of the local player, leaving out the local player
 * unless Show Self is on and any player the AntiBot module flags. Every render frame, draws one
 * line per collected player with the depth test off. Each line runs from a point along the local
 * player's look vector to that player's position, interpolated for the frame and taken relative to
 * the camera. Line colour comes from the colour setting, or from the health ratio when Player
 * Color is on; alpha always comes from the setting.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.modules.misc.AntiBot;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * Tracers — draws lines from the camera to nearby players.
 * All geometry rendered in world-space relative to the camera.
 */
public class Tracers extends Module {

    private final DoubleSetting   range       = new DoubleSetting("Range",       "Detection range",        64, 1, 256, 1);
    private final ColorSetting    color       = new ColorSetting("Color",        "Tracer line color",      255, 255, 255, 200);
    private final BoolSetting     playerColor = new BoolSetting ("Player Color", "Color by health",        false);
    private final BoolSetting     showSelf    = new BoolSetting ("Show Self",     "Show tracer to yourself",false);

    /**
     * Rebuilt each tick and read by onRender.
     */
    private final List<class_1657> targets  = new ArrayList<>();

    public Tracers() {
        super("Tracers", "Draws lines from camera to nearby players", ModuleCategory.RENDER);
        setting(range);
        setting(color);
        setting(playerColor);
        setting(showSelf);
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
            // Looks up the module by the name "AntiBot" and casts it for every player, so that
            // module must be registered under that name as an AntiBot.
            if (((AntiBot) CloudClient.moduleManager.getModuleByName("AntiBot")).isFlagged(player)) continue;
            if (player.method_19538().method_1022(pos) > range.getValue()) continue;
            targets.add(player);
        }
    }

    @Override
    public void onRender(RenderEvent event) {
        if (targets.isEmpty() || CloudClient.MC.field_1724 == null) return;

        class_4587 matrices = event.getMatrixStack();
        Matrix4f matrix = matrices.method_23760().method_23761();
        class_243 camera    = CloudClient.MC.field_1773.method_19418().method_19326();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(class_10142.field_53875);

        // A step ahead of the camera along the look, so each line starts at the middle of the screen
        class_243 look = CloudClient.MC.field_1724.method_5828(event.getTickDelta());
        // The look vector is used as it is, as a camera-relative offset, the same frame the line
        // ends are expressed in.
        float fromX = (float) look.field_1352, fromY = (float) look.field_1351, fromZ = (float) look.field_1350;

        for (class_1657 player : targets) {
            float r, g, b;
            if (playerColor.getValue()) {
                // Health divided by max health, e.g. 10 of 20 gives 0.5, so red and green are both
                // 0.5; full health is pure green and near zero is red.
                float hp = player.method_6032() / player.method_6063();
                r = 1 - hp; g = hp; b = 0;
            } else {
                r = color.getR() / 255f;
                g = color.getG() / 255f;
                b = color.getB() / 255f;
            }
            float a = color.getA() / 255f;

            // Interpolate between previous and current position
            double tickDelta = event.getTickDelta();
            // Blends last tick's position into the current one, e.g. previous 10, current 11 and
            // tickDelta 0.25 give 10.25.
            double px = player.field_6014 + (player.method_23317() - player.field_6014) * tickDelta;
            double py = player.field_6036 + (player.method_23318() - player.field_6036) * tickDelta;
            double pz = player.field_5969 + (player.method_23321() - player.field_5969) * tickDelta;

            // Subtracting the camera position makes the end camera-relative, matching the start
            // point.
            float toX = (float)(px - camera.field_1352), toY = (float)(py - camera.field_1351), toZ = (float)(pz - camera.field_1350);

            // Each line gets its own colour, buffer and draw call.
            RenderSystem.setShaderColor(r, g, b, a);
            class_287 buf = class_289.method_1348()
                    .method_60827(class_293.class_5596.field_29344, class_290.field_1592);
            buf.method_22918(matrix, fromX, fromY, fromZ);
            buf.method_22918(matrix, toX,   toY,   toZ);
            class_286.method_43433(buf.method_60800());
        }

        // Restores depth testing, blending and a white shader colour for whatever draws next.
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }
}

package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.DoubleSetting;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;

import org.joml.Matrix4f;

public class OutlineESP extends Module {

    private final BoolSetting showPassives = new BoolSetting("Passives", "Show outline on passive mobs", false);
    private final BoolSetting showHostiles = new BoolSetting("Hostiles", "Show outline on hostile mobs", true);
    private final BoolSetting showPlayers = new BoolSetting("Players", "Show outline on players", true);
    private final DoubleSetting range = new DoubleSetting("Range", "Max render distance", 64.0, 10.0, 256.0, 5.0);

    // Fabric events cannot be unregistered, so the listener is only added once
    private boolean listenerRegistered = false;

    public OutlineESP() {
        super("Outline ESP", "Draws outlines around entities", ModuleCategory.RENDER);
        setting(showPassives);
        setting(showHostiles);
        setting(showPlayers);
        setting(range);
    }

    @Override
    public void onEnable() {
        if (listenerRegistered) return;
        listenerRegistered = true;
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            if (isEnabled()) {
                renderOutlines(context);
            }
        });
    }

    private void renderOutlines(WorldRenderContext context) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        double maxDist = range.getValue();
        class_243 cameraPos = context.camera().method_19326();
        Matrix4f matrix = context.matrixStack().method_23760().method_23761();

        class_289 tessellator = class_289.method_1348();
        var buffer = tessellator.method_60827(class_293.class_5596.field_29344, class_290.field_1576);

        for (class_1297 entity : CloudClient.MC.field_1687.method_18112()) {
            if (entity == CloudClient.MC.field_1724) continue;
            if (entity.method_19538().method_1022(cameraPos) > maxDist) continue;

            int r = 0, g = 0, b = 0;
            boolean render = false;

            if (entity instanceof class_1657 && showPlayers.getValue()) {
                r = 255; g = 255; b = 255; render = true;
            } else if (entity instanceof class_1588 && showHostiles.getValue()) {
                r = 255; g = 50; b = 50; render = true;
            } else if (entity instanceof class_1296 && showPassives.getValue()) {
                r = 50; g = 255; b = 50; render = true;
            }

            if (!render) continue;

            float tickDelta = context.tickCounter().method_60637(true);

            double x = entity.field_6014 + (entity.method_23317() - entity.field_6014) * tickDelta - cameraPos.method_10216();
            double y = entity.field_6036 + (entity.method_23318() - entity.field_6036) * tickDelta - cameraPos.method_10214();
            double z = entity.field_5969 + (entity.method_23321() - entity.field_5969) * tickDelta - cameraPos.method_10215();

            class_238 box = entity.method_5829().method_989(-entity.method_23317(), -entity.method_23318(), -entity.method_23321()).method_989(x, y, z);
            addBoxOutline(buffer, matrix, box, r, g, b);
        }

        // Nothing to draw when no entity matched
        var built = buffer.method_60794();
        if (built != null) {
            class_286.method_43433(built);
        }
    }
    private void addBoxOutline(class_287 buffer, Matrix4f matrix, class_238 box, int r, int g, int b) {
        float x1 = (float) box.field_1323;
        float y1 = (float) box.field_1322;
        float z1 = (float) box.field_1321;
        float x2 = (float) box.field_1320;
        float y2 = (float) box.field_1325;
        float z2 = (float) box.field_1324;

        // Bottom face
        buffer.method_22918(matrix, x1, y1, z1).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x2, y1, z1).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x2, y1, z1).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x2, y1, z2).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x2, y1, z2).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x1, y1, z2).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x1, y1, z2).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x1, y1, z1).method_1336(r, g, b, 128);

        // Top face
        buffer.method_22918(matrix, x1, y2, z1).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x2, y2, z1).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x2, y2, z1).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x2, y2, z2).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x2, y2, z2).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x1, y2, z2).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x1, y2, z2).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x1, y2, z1).method_1336(r, g, b, 128);

        // Vertical edges
        buffer.method_22918(matrix, x1, y1, z1).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x1, y2, z1).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x2, y1, z1).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x2, y2, z1).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x2, y1, z2).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x2, y2, z2).method_1336(r, g, b, 128);

        buffer.method_22918(matrix, x1, y1, z2).method_1336(r, g, b, 128);
        buffer.method_22918(matrix, x1, y2, z2).method_1336(r, g, b, 128);
    }
}

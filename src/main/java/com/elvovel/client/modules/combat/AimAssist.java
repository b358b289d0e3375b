package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.modules.misc.AntiBot;

import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3532;

public class AimAssist extends Module {

    private final DoubleSetting speed = new DoubleSetting("Speed", "Aim speed (lower = smoother)", 8.0, 1.0, 20.0, 0.5);
    private final DoubleSetting fov = new DoubleSetting("FOV", "Target FOV (degrees)", 90.0, 30.0, 180.0, 5.0);
    private final DoubleSetting range = new DoubleSetting("Range", "Target range", 4.5, 2.0, 6.0, 0.5);
    private final BoolSetting playersOnly = new BoolSetting("Players Only", "Only aim at players", true);
    private final BoolSetting visibleOnly = new BoolSetting("Visible Only", "Only aim at visible targets", true);
    private final BoolSetting clickAim = new BoolSetting("Click Aim", "Only aim while attacking", false);
    private final IntSetting yOffset = new IntSetting("Aim Height", "Target body part (0=feet, 1=head)", 1, 0, 1, 1);

    private final Random random = new Random();
    private float targetYaw;
    private float targetPitch;
    private boolean hasTarget;

    public AimAssist() {
        super("Aim Assist", "Smoothly aims at nearby targets", ModuleCategory.COMBAT);
        setting(speed);
        setting(fov);
        setting(range);
        setting(playersOnly);
        setting(visibleOnly);
        setting(clickAim);
        setting(yOffset);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        if (clickAim.getValue() && !CloudClient.MC.field_1690.field_1886.method_1434()) {
            hasTarget = false;
            return;
        }

        class_1297 target = findTarget();
        if (target == null) {
            hasTarget = false;
            return;
        }

        hasTarget = true;

        class_243 eyePos = CloudClient.MC.field_1724.method_33571();
        class_243 targetPos = target.method_19538().method_1031(0, target.method_17682() * yOffset.getValue(), 0);
        class_243 diff = targetPos.method_1020(eyePos);

        float yaw = (float) Math.toDegrees(Math.atan2(-diff.field_1352, diff.field_1350));
        float pitch = (float) Math.toDegrees(Math.atan2(-diff.field_1351, Math.sqrt(diff.field_1352 * diff.field_1352 + diff.field_1350 * diff.field_1350)));

        float currentYaw = CloudClient.MC.field_1724.method_36454();
        float currentPitch = CloudClient.MC.field_1724.method_36455();

        float deltaYaw = class_3532.method_15393(yaw - currentYaw);
        float deltaPitch = class_3532.method_15393(pitch - currentPitch);

        float factor = (float) (speed.getValue() / 20.0);

        // Small random jitter on yaw so the motion looks less mechanical
        float randomOffset = (float) (random.nextGaussian() * 0.3);

        float newYaw = currentYaw + deltaYaw * factor + randomOffset;
        float newPitch = currentPitch + deltaPitch * factor;
        newPitch = class_3532.method_15363(newPitch, -90f, 90f);

        CloudClient.MC.field_1724.method_36456(newYaw);
        CloudClient.MC.field_1724.method_36457(newPitch);
    }

    private class_1297 findTarget() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return null;

        class_243 eyePos = CloudClient.MC.field_1724.method_33571();
        float playerYaw = CloudClient.MC.field_1724.method_36454();

        class_1297 closest = null;
        double closestDist = range.getValue();

        for (class_1297 entity : CloudClient.MC.field_1687.method_18112()) {
            if (entity == CloudClient.MC.field_1724) continue;
            if (!(entity instanceof class_1309 living)) continue;
            if (!living.method_5805()) continue;
            if (((AntiBot) CloudClient.moduleManager.getModuleByName("AntiBot")).isFlagged(entity)) continue;
            if (playersOnly.getValue() && !(entity instanceof class_1657)) continue;
            if (visibleOnly.getValue() && !CloudClient.MC.field_1724.method_6057(entity)) continue;

            double dist = eyePos.method_1022(entity.method_33571());
            if (dist > range.getValue()) continue;

            class_243 diff = entity.method_19538().method_1031(0, entity.method_17682() * 0.5, 0).method_1020(eyePos);
            float yawTo = (float) Math.toDegrees(Math.atan2(-diff.field_1352, diff.field_1350));
            float deltaYaw = Math.abs(class_3532.method_15393(yawTo - playerYaw));

            if (deltaYaw > fov.getValue() / 2.0) continue;

            if (dist < closestDist) {
                closestDist = dist;
                closest = entity;
            }
        }

        return closest;
    }

    public boolean hasTarget() {
        return hasTarget;
    }
}

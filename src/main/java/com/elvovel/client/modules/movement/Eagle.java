package com.elvovel.client.modules.movement;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.DoubleSetting;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_3532;

public class Eagle extends Module {

    private final DoubleSetting edgeDistance = new DoubleSetting("Edge Distance", "How close to edge before sneaking", 0.5, 0.1, 1.0, 0.05);
    private final BoolSetting onlyOnGround = new BoolSetting("Only On Ground", "Only sneak when on ground", true);
    private final BoolSetting onlyForward = new BoolSetting("Only Forward", "Only sneak when moving forward", false);

    private boolean wasSneaking = false;

    public Eagle() {
        super("Eagle", "Auto sneak at block edge for safe bridging", ModuleCategory.MOVEMENT);
        setting(edgeDistance);
        setting(onlyOnGround);
        setting(onlyForward);
    }

    @Override
    public void onDisable() {
        // Release sneak if Eagle holds it
        releaseSneak();
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        boolean shouldSneak = false;

        // Only sneak while on ground, when Only On Ground is set
        if (onlyOnGround.getValue() && !CloudClient.MC.field_1724.method_24828()) {
            releaseSneak();
            return;
        }

        // Check if we're moving
        class_243 velocity = CloudClient.MC.field_1724.method_18798();
        if (velocity.field_1352 == 0 && velocity.field_1350 == 0) {
            releaseSneak();
            return;
        }

        // Check if should only work when moving forward
        if (onlyForward.getValue()) {
            float forwardYaw = CloudClient.MC.field_1724.method_36454();
            double velAngle = Math.toDegrees(Math.atan2(-velocity.field_1352, velocity.field_1350));
            float yawDiff = class_3532.method_15393((float) velAngle - forwardYaw);
            if (Math.abs(yawDiff) > 90) {
                releaseSneak();
                return;
            }
        }

        // Check if close to edge
        shouldSneak = isCloseToEdge();

        // Sneak is set only while Eagle presses or holds it, so the player's own sneaking is left alone
        if (shouldSneak || wasSneaking) class_304.method_1416(CloudClient.MC.field_1690.field_1832.method_1429(), shouldSneak);
        wasSneaking = shouldSneak;
    }

    private void releaseSneak() {
        if (wasSneaking) class_304.method_1416(CloudClient.MC.field_1690.field_1832.method_1429(), false);
        wasSneaking = false;
    }

    private boolean isCloseToEdge() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return false;

        class_243 pos = CloudClient.MC.field_1724.method_19538();
        class_243 velocity = CloudClient.MC.field_1724.method_18798();

        double px = pos.field_1352;
        double py = pos.field_1351;
        double pz = pos.field_1350;

        // Calculate movement direction
        double vx = velocity.field_1352;
        double vz = velocity.field_1350;
        double speed = Math.sqrt(vx * vx + vz * vz);

        if (speed < 0.01) return false;

        // Normalize direction
        double nx = vx / speed;
        double nz = vz / speed;

        // Check ahead
        double dist = edgeDistance.getValue();
        double checkX = px + nx * dist;
        double checkZ = pz + nz * dist;

        // Player footprint at the check point
        double halfWidth = 0.3;
        double minX = checkX - halfWidth;
        double maxX = checkX + halfWidth;
        double minZ = checkZ - halfWidth;
        double maxZ = checkZ + halfWidth;

        boolean hasBlockBelow = false;
        int floorY = class_3532.method_15357(py - 1.0);

        for (int x = class_3532.method_15357(minX); x <= class_3532.method_15357(maxX); x++) {
            for (int z = class_3532.method_15357(minZ); z <= class_3532.method_15357(maxZ); z++) {
                class_2338 blockPos = new class_2338(x, floorY, z);
                class_2680 state = CloudClient.MC.field_1687.method_8320(blockPos);
                if (!state.method_26215()) {
                    hasBlockBelow = true;
                    break;
                }
            }
            if (hasBlockBelow) break;
        }

        return !hasBlockBelow;
    }
}

package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.DoubleSetting;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;

public class Reach extends Module {
    private final DoubleSetting distance = new DoubleSetting("Distance",
            "Attack reach in blocks", 3.5, 3.0, 6.0, 0.1);

    public Reach() {
        super("Reach", "Extends melee attack reach distance", ModuleCategory.COMBAT);
        this.setting(distance);
    }

    public double getReach() {
        return distance.getValue();
    }

    public class_1297 getTarget() {
        if (!isEnabled() || CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) {
            return null;
        }

        class_243 eyePos = CloudClient.MC.field_1724.method_33571();
        class_243 lookVec = CloudClient.MC.field_1724.method_5828(1.0f);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(distance.getValue()));

        class_1297 closest = null;
        double closestDist = distance.getValue();

        for (class_1297 entity : CloudClient.MC.field_1687.method_18112()) {
            if (entity == CloudClient.MC.field_1724 || !(entity instanceof class_1309 living) || !living.method_5805()) {
                continue;
            }

            class_238 box = entity.method_5829().method_1014(0.1);
            class_243 hit = box.method_992(eyePos, endPos).orElse(null);

            if (hit != null) {
                double dist = eyePos.method_1022(hit);
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = entity;
                }
            }
        }

        return closest;
    }
}

/*
 * Spawns a burst of 30 particles around a given living entity when onTotemPop is called and the
 * entity is within Range of the local player. Each particle is placed up to one block away on each
 * axis from the entity's mid-height point and drifts slowly upward.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.module.setting.DoubleSetting;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2398;

/**
 * TotemChams — spawns a particle burst when a nearby entity pops a totem.
 */
public class TotemChams extends Module {

    private final ColorSetting  color  = new ColorSetting("Color", "Particle color", 255, 215, 0, 255);
    /**
     * Blocks, from 1 to 256 and 64 by default, measured as straight-line distance between the
     * positions of the two entities.
     */
    private final DoubleSetting range  = new DoubleSetting("Range", "Max range", 64, 1, 256, 1);

    private int lastTotemCount = 0;

    public TotemChams() {
        super("Totem Chams", "Visual on totem pop", ModuleCategory.RENDER);
        setting(color);
        setting(range);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1687 == null || CloudClient.MC.field_1724 == null) return;
        for (class_1297 entity : CloudClient.MC.field_1687.method_18112()) {
            if (!(entity instanceof class_1309 living)) continue;
            if (living.method_19538().method_1022(CloudClient.MC.field_1724.method_19538()) > range.getValue()) continue;
        }
    }

    /**
     * Spawns totem particles around the given entity if it is within range.
     */
    public void onTotemPop(class_1309 entity) {
        if (CloudClient.MC.field_1687 == null) return;
        if (entity.method_19538().method_1022(CloudClient.MC.field_1724.method_19538()) > range.getValue()) return;

        // Burst of totem particles
        for (int i = 0; i < 30; i++) {
            // Each offset is (random in [0,1) − 0.5) × 2, i.e. within [−1, 1); the vertical base
            // is the feet height plus half the entity's height, and the velocity is 0.05 upward
            // only.
            CloudClient.MC.field_1687.method_8406(class_2398.field_11220,
                entity.method_23317() + (CloudClient.MC.field_1687.field_9229.method_43058() - 0.5) * 2,
                entity.method_23318() + entity.method_17682() / 2 + (CloudClient.MC.field_1687.field_9229.method_43058() - 0.5) * 2,
                entity.method_23321() + (CloudClient.MC.field_1687.field_9229.method_43058() - 0.5) * 2,
                0, 0.05, 0);
        }
    }
}

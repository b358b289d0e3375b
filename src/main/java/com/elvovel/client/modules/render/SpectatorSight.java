package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.DoubleSetting;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Spectator Sight — render invisible players/mobs
 */
public class SpectatorSight extends Module {

    private final BoolSetting players = new BoolSetting("Players", "Show invisible players", true);
    private final BoolSetting mobs = new BoolSetting("Mobs", "Show invisible mobs", false);
    private final DoubleSetting range = new DoubleSetting("Range", "Max range", 64.0, 1.0, 256.0, 1.0);

    public SpectatorSight() {
        super("Spectator Sight", "Render invisible entities", ModuleCategory.RENDER);
        setting(players);
        setting(mobs);
        setting(range);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        for (class_1297 entity : CloudClient.MC.field_1687.method_18112()) {
            if (entity == CloudClient.MC.field_1724) continue;
            if (!entity.method_5767()) continue;
            if (entity.method_19538().method_1022(CloudClient.MC.field_1724.method_19538()) > range.getValue()) continue;
            
            boolean shouldShow = false;
            if (entity instanceof class_1657 && players.getValue()) shouldShow = true;
            else if (!(entity instanceof class_1657) && mobs.getValue()) shouldShow = true; // Any other entity

            if (shouldShow && entity instanceof class_1309 living) {
                // The game renders by the invisible flag, so clearing the effect alone is not enough
                living.method_5648(false);
                class_1293 effect = living.method_6112(class_1294.field_5905);
                if (effect != null) {
                    // Remove invisibility on the client side
                    living.method_6016(class_1294.field_5905);
                }
            }
        }
    }
}

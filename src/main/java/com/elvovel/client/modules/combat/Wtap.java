package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1297;

public class Wtap extends Module {
    private final IntSetting delay = new IntSetting("Delay", "Ticks between resets", 3, 1, 10, 1);
    private int tickCounter = 0;
    private boolean attacking = false;

    public Wtap() {
        super("W-Tap", "Auto sprint reset for more knockback", ModuleCategory.COMBAT);
        setting(delay);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        tickCounter++;

        if (attacking) {
            if (tickCounter >= delay.getValue()) {
                CloudClient.MC.field_1724.method_5728(true);
                tickCounter = 0;
                attacking = false;
            }
        } else {
            if (CloudClient.MC.field_1690.field_1886.method_1434() && CloudClient.MC.field_1724.method_5624()) {
                CloudClient.MC.field_1724.method_5728(false);
                tickCounter = 0;
                attacking = true;
            }
        }
    }

    @Override
    public void onAttack(class_1297 target) {
        if (CloudClient.MC.field_1724 == null) return;
        CloudClient.MC.field_1724.method_5728(false);
        tickCounter = 0;
        attacking = true;
    }

    @Override
    public void onEnable() {
        tickCounter = 0;
        attacking = false;
    }

    @Override
    public void onDisable() {
        if (CloudClient.MC.field_1724 != null) {
            CloudClient.MC.field_1724.method_5728(true);
        }
    }
}

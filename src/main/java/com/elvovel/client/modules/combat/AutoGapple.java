package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class AutoGapple extends com.elvovel.client.module.Module {
    public AutoGapple() {
        super("Auto Gapple", "Automatically eats golden apples when low health", ModuleCategory.COMBAT);
        setting(health);
        setting(offhand);
        setting(delay);
    }

    private final IntSetting health = new IntSetting("Health", "Health to eat at (half hearts)", 14, 1, 20, 1);
    private final BoolSetting offhand = new BoolSetting("Offhand", "Eat from offhand", true);
    private final IntSetting delay = new IntSetting("Delay", "Delay between swaps (ticks)", 1, 0, 5, 1);

    private int tickCounter = 0;

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1755 != null) return;
        if (CloudClient.MC.field_1724.method_6032() > (float)health.getValue()) return;

        tickCounter++;
        if (tickCounter < (int)delay.getValue()) return;
        tickCounter = 0;

        if ((boolean)offhand.getValue()) {
            int gappleSlot = findGapple();
            if (gappleSlot == -1) return;

            // Hotbar slots sit at 36-44 in the player screen handler; button 40 swaps with the offhand
            CloudClient.MC.field_1761.method_2906(
                    CloudClient.MC.field_1724.field_7498.field_7763,
                    gappleSlot < 9 ? gappleSlot + 36 : gappleSlot,
                    40,
                    class_1713.field_7791,
                    CloudClient.MC.field_1724
            );
        } else {
            int gappleSlot = findGapple();
            if (gappleSlot == -1) return;

            int currentSlot = CloudClient.MC.field_1724.method_31548().field_7545;
            CloudClient.MC.field_1724.method_31548().field_7545 = gappleSlot < 9 ? gappleSlot : currentSlot;

            if (gappleSlot < 9) {
                CloudClient.MC.field_1724.method_31548().field_7545 = gappleSlot;
                CloudClient.MC.field_1690.field_1904.method_23481(true);
                CloudClient.MC.field_1690.field_1904.method_23481(false);
                CloudClient.MC.field_1724.method_31548().field_7545 = currentSlot;
            }
        }
    }

    private int findGapple() {
        if (CloudClient.MC.field_1724 == null) return -1;

        for (int i = 0; i < 9; i++) {
            class_1799 stack = CloudClient.MC.field_1724.method_31548().method_5438(i);
            if (stack.method_7909() == class_1802.field_8463 || stack.method_7909() == class_1802.field_8367) {
                return i;
            }
        }

        for (int i = 9; i < 36; i++) {
            class_1799 stack = CloudClient.MC.field_1724.method_31548().method_5438(i);
            if (stack.method_7909() == class_1802.field_8463 || stack.method_7909() == class_1802.field_8367) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onDisable() {
        tickCounter = 0;
    }
}

package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class AutoGapple extends Module {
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
    private boolean eating = false;
    private int previousSlot = -1;

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1755 != null) return;
        if (CloudClient.MC.field_1724.method_6032() > health.getValue()) {
            stopEating();
            return;
        }

        class_1799 held = offhand.getValue() ? CloudClient.MC.field_1724.method_6079() : CloudClient.MC.field_1724.method_6047();
        if (!isGapple(held)) {
            stopEating();

            tickCounter++;
            if (tickCounter < delay.getValue()) return;
            tickCounter = 0;

            int gappleSlot = findGapple();
            if (gappleSlot == -1) return;

            if (offhand.getValue()) {
                // Hotbar slots sit at 36-44 in the player screen handler; button 40 swaps with the offhand
                CloudClient.MC.field_1761.method_2906(
                        CloudClient.MC.field_1724.field_7498.field_7763,
                        gappleSlot < 9 ? gappleSlot + 36 : gappleSlot,
                        40,
                        class_1713.field_7791,
                        CloudClient.MC.field_1724
                );
            } else {
                if (gappleSlot >= 9) return;
                previousSlot = CloudClient.MC.field_1724.method_31548().field_7545;
                CloudClient.MC.field_1724.method_31548().field_7545 = gappleSlot;
            }
        }

        // Hold use until health is back above the setting or the gapples in hand run out
        CloudClient.MC.field_1690.field_1904.method_23481(true);
        eating = true;
    }

    private void stopEating() {
        if (!eating) return;
        CloudClient.MC.field_1690.field_1904.method_23481(false);
        if (previousSlot != -1 && CloudClient.MC.field_1724 != null) CloudClient.MC.field_1724.method_31548().field_7545 = previousSlot;
        previousSlot = -1;
        eating = false;
    }

    private boolean isGapple(class_1799 stack) {
        return stack.method_7909() == class_1802.field_8463 || stack.method_7909() == class_1802.field_8367;
    }

    private int findGapple() {
        if (CloudClient.MC.field_1724 == null) return -1;

        // Hotbar 0-8 first, then the main inventory
        for (int i = 0; i < 36; i++) {
            if (isGapple(CloudClient.MC.field_1724.method_31548().method_5438(i))) return i;
        }

        return -1;
    }

    @Override
    public void onDisable() {
        stopEating();
        tickCounter = 0;
    }
}

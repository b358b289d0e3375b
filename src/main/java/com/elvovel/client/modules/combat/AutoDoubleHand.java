package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

public class AutoDoubleHand extends Module {

    private final BoolSetting swapToTotem = new BoolSetting("Totem", "Swap to totem after pop", true);
    private final BoolSetting swapToShield = new BoolSetting("Shield", "Swap to shield after pop", false);
    private final IntSetting delay = new IntSetting("Delay", "Ticks after pop", 1, 0, 5, 1);

    private int tickCounter = 0;
    private boolean popped = false;

    public AutoDoubleHand() {
        super("AutoDoubleHand", "Auto switch to offhand item after totem pop", ModuleCategory.COMBAT);
        setting(swapToTotem);
        setting(swapToShield);
        setting(delay);
    }

    @Override
    public void onEnable() {
        popped = false;
        tickCounter = 0;
    }

    public void onTotemPop() {
        if (!isEnabled()) return;
        popped = true;
        tickCounter = 0;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        if (popped) {
            tickCounter++;
            if (tickCounter >= delay.getValue()) {
                // Button 40 swaps the clicked slot with the offhand
                if (swapToTotem.getValue()) {
                    int totemSlot = findItem(class_1802.field_8288);
                    if (totemSlot != -1) {
                        CloudClient.MC.field_1761.method_2906(
                                CloudClient.MC.field_1724.field_7512.field_7763,
                                totemSlot, 40, class_1713.field_7791, CloudClient.MC.field_1724);
                    }
                } else if (swapToShield.getValue()) {
                    int shieldSlot = findItem(class_1802.field_8255);
                    if (shieldSlot != -1) {
                        CloudClient.MC.field_1761.method_2906(
                                CloudClient.MC.field_1724.field_7512.field_7763,
                                shieldSlot, 40, class_1713.field_7791, CloudClient.MC.field_1724);
                    }
                }
                popped = false;
            }
        }
    }

    private int findItem(class_1792 item) {
        if (CloudClient.MC.field_1724 == null) return -1;
        for (int i = 9; i < 45; i++) {
            if (CloudClient.MC.field_1724.field_7512.method_7611(i).method_7677().method_31574(item)) return i;
        }
        return -1;
    }
}

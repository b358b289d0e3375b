package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class AutoReplenish extends Module {

    private final IntSetting threshold = new IntSetting("Threshold","Replenish when count below",16,1,64,1);

    private int tickCounter = 0;

    public AutoReplenish() {
        super("Auto Replenish","Auto refill hotbar from inventory",ModuleCategory.PLAYER);
        setting(threshold);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1755 != null) return;

        if (++tickCounter < 20) return;
        tickCounter = 0;

        for (int i = 0; i < 9; i++) {
            class_1799 hotbarStack = CloudClient.MC.field_1724.method_31548().method_5438(i);
            if (hotbarStack.method_7960() || hotbarStack.method_7947() >= threshold.getValue()) continue;

            int invSlot = findSimilar(hotbarStack.method_7909(), i);
            if (invSlot != -1) {
                CloudClient.MC.field_1761.method_2906(
                    CloudClient.MC.field_1724.field_7498.field_7763,
                    invSlot, i, class_1713.field_7791, CloudClient.MC.field_1724
                );
            }
        }
    }

    private int findSimilar(class_1792 item, int hotbarSlot) {
        // Only a bigger stack, so the hotbar ends with more and the swap does not repeat
        int count = CloudClient.MC.field_1724.method_31548().method_5438(hotbarSlot).method_7947();
        for (int i = 9; i < 36; i++) {
            class_1799 stack = CloudClient.MC.field_1724.method_31548().method_5438(i);
            if (stack.method_7909() == item && stack.method_7947() > count) {
                return i;
            }
        }
        return -1;
    }
}

package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class AutoInvTotem extends Module {
    public AutoInvTotem() {
        super("AutoInvTotem", "Move totems to offhand from inventory", ModuleCategory.COMBAT);
        setting(autoMove);
        setting(delay);
    }

    private final BoolSetting autoMove = new BoolSetting("AutoMove", "Auto move totems to offhand", true);
    private final IntSetting delay = new IntSetting("Delay", "Ticks between moves", 2, 1, 10, 1);

    private int tickCounter = 0;

    @Override
    public void onEnable() {
        tickCounter = 0;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null || CloudClient.MC.field_1755 != null) return;
        if (!autoMove.getValue()) return;

        tickCounter++;
        if (tickCounter < delay.getValue()) return;
        tickCounter = 0;

        if (CloudClient.MC.field_1724.method_6079().method_31574(class_1802.field_8288)) return;

        int totemSlot = findItem(class_1802.field_8288);
        if (totemSlot != -1) {
            // Button 40 swaps the clicked slot with the offhand
            CloudClient.MC.field_1761.method_2906(
                    CloudClient.MC.field_1724.field_7512.field_7763,
                    totemSlot,
                    40,
                    class_1713.field_7791,
                    CloudClient.MC.field_1724
            );
        }
    }

    private int findItem(class_1792 item) {
        if (CloudClient.MC.field_1724 == null) return -1;
        for (int i = 9; i < 45; i++) {
            class_1799 stack = CloudClient.MC.field_1724.field_7512.method_7611(i).method_7677();
            if (stack.method_31574(item)) return i;
        }
        return -1;
    }
}

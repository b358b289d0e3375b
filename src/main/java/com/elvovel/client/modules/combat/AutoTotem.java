package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class AutoTotem extends Module {
    public AutoTotem() {
        super("AutoTotem", "Automatically moves totems to offhand", ModuleCategory.COMBAT);
        setting(swapDelay);
        setting(offhandOnly);
    }

    private final IntSetting swapDelay = new IntSetting("SwapDelay", "Delay between swaps in ms", 50, 0, 500, 10);
    private final BoolSetting offhandOnly = new BoolSetting("OffhandOnly", "Only swap when offhand is empty", false);

    private int delayCounter = 0;

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        if (delayCounter > 0) {
            delayCounter--;
            return;
        }

        class_1799 offhand = CloudClient.MC.field_1724.method_6079();
        if (offhand.method_7909() == class_1802.field_8288) return;

        if (offhandOnly.getValue() && !offhand.method_7960()) return;

        int totemSlot = findTotemInInventory();
        if (totemSlot == -1) return;

        // Button 40 swaps the clicked slot with the offhand
        CloudClient.MC.field_1761.method_2906(
            CloudClient.MC.field_1724.field_7498.field_7763,
            totemSlot,
            40,
            class_1713.field_7791,
            CloudClient.MC.field_1724
        );

        // Convert milliseconds to ticks (50 ms per tick)
        delayCounter = swapDelay.getValue() / 50;
    }

    private int findTotemInInventory() {
        for (int i = 9; i < 45; i++) {
            class_1799 stack = CloudClient.MC.field_1724.field_7498.method_7611(i).method_7677();
            if (stack.method_7909() == class_1802.field_8288) {
                return i;
            }
        }
        return -1;
    }
}

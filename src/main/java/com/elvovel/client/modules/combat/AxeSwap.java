package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1829;

public class AxeSwap extends Module {
    public AxeSwap() {
        super("Axe Swap", "Switch to axe when hitting shielding opponent", ModuleCategory.COMBAT);
        setting(delay);
    }

    private final IntSetting delay = new IntSetting("Delay", "Switch delay in ticks", 0, 0, 10, 1);

    @Override
    public void onAttack(class_1297 target) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;
        if (!(CloudClient.MC.field_1724.method_6047().method_7909() instanceof class_1829)) return;

        // A living target that is using an item is treated as holding up a shield
        if (target instanceof class_1309 living && living.method_6115()) {
            int axeSlot = findAxe();
            if (axeSlot != -1) {
                int oldSlot = CloudClient.MC.field_1724.method_31548().field_7545;
                CloudClient.MC.field_1724.method_31548().field_7545 = axeSlot;
                CloudClient.MC.field_1761.method_2918(CloudClient.MC.field_1724, target);
                CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                CloudClient.MC.field_1724.method_31548().field_7545 = oldSlot;
            }
        }
    }

    private int findAxe() {
        for (int i = 0; i < 9; i++) {
            if (CloudClient.MC.field_1724.method_31548().method_5438(i).method_7909() instanceof class_1743) {
                return i;
            }
        }
        return -1;
    }
}

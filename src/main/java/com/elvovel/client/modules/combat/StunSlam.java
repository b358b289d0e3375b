package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_9362;

public class StunSlam extends Module {
    private final IntSetting delay = new IntSetting("Delay", "Delay between swaps", 1, 0, 5, 1);
    private int tickCounter = 0;

    public StunSlam() {
        super("Stun Slam", "Mace→Axe→Mace combo when target shields", ModuleCategory.COMBAT);
        this.setting(delay);
    }

    @Override
    public void onTick() {
        tickCounter++;
    }

    @Override
    public void onAttack(class_1297 target) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        
        // Check delay
        if (tickCounter < delay.getValue()) return;
        tickCounter = 0;
        
        // Check if target is using an item
        if (target instanceof class_1309 living) {
            if (living.method_6115()) {
                int axeSlot = findAxe();
                int maceSlot = findMace();
                
                if (axeSlot != -1 && maceSlot != -1) {
                    // Hit with axe
                    CloudClient.MC.field_1724.method_31548().field_7545 = axeSlot;
                    CloudClient.MC.field_1761.method_2918(CloudClient.MC.field_1724, target);
                    CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                    
                    // Then back to mace
                    CloudClient.MC.field_1724.method_31548().field_7545 = maceSlot;
                }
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

    private int findMace() {
        for (int i = 0; i < 9; i++) {
            if (CloudClient.MC.field_1724.method_31548().method_5438(i).method_7909() instanceof class_9362) {
                return i;
            }
        }
        return -1;
    }
}

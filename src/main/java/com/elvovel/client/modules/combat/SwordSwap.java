package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1743;
import net.minecraft.class_1792;

public class SwordSwap extends Module {
    private final IntSetting swordSlot = new IntSetting("Sword Slot", "Hotbar slot for sword (1-9)", 1, 1, 9, 1);
    private boolean wasUsingShield = false;

    public SwordSwap() {
        super("Sword Swap", "Swaps to sword when blocking with shield", ModuleCategory.COMBAT);
        this.setting(swordSlot);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1755 != null) return;

        boolean isBlocking = CloudClient.MC.field_1724.method_6115();
        class_1792 mainHand = CloudClient.MC.field_1724.method_6047().method_7909();

        if (isBlocking && mainHand instanceof class_1743) {
            wasUsingShield = true;
            // Swap to sword
            int slot = swordSlot.getValue() - 1;
            if (slot >= 0 && slot < 9) {
                CloudClient.MC.field_1724.method_31548().field_7545 = slot;
            }
        } else if (wasUsingShield && !isBlocking) {
            wasUsingShield = false;
        }
    }

    public void onAxeBreakShield() {
        if (!isEnabled() || CloudClient.MC.field_1724 == null) return;
        
        // Swap to sword slot
        int slot = swordSlot.getValue() - 1;
        if (slot >= 0 && slot < 9) {
            CloudClient.MC.field_1724.method_31548().field_7545 = slot;
        }
    }
}

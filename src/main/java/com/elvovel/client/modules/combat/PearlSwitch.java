package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;

import net.minecraft.class_1802;
import net.minecraft.class_1829;

public class PearlSwitch extends Module {
    private final BoolSetting swordOnly = new BoolSetting("Sword Only", "Only switch when holding sword", true);
    private final BoolSetting totemOnly = new BoolSetting("Totem Only", "Only switch when holding totem", false);

    public PearlSwitch() {
        super("Pearl Switch", "Right click sword/totem to switch to pearl", ModuleCategory.COMBAT);
        this.setting(swordOnly);
        this.setting(totemOnly);
    }
    
    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;
        
        // Check if right-click is held
        if (!CloudClient.MC.field_1690.field_1904.method_1434()) return;
        
        // Check if holding sword or totem based on settings
        boolean validItem = false;
        if (swordOnly.getValue()) {
            validItem = CloudClient.MC.field_1724.method_6047().method_7909() instanceof class_1829;
        } else if (totemOnly.getValue()) {
            validItem = CloudClient.MC.field_1724.method_6047().method_7909() == class_1802.field_8288;
        } else {
            // Both
            validItem = CloudClient.MC.field_1724.method_6047().method_7909() instanceof class_1829 || 
                       CloudClient.MC.field_1724.method_6047().method_7909() == class_1802.field_8288;
        }
        
        if (validItem) {
            // Switch to ender pearl
            int pearlSlot = findPearl();
            if (pearlSlot != -1) {
                CloudClient.MC.field_1724.method_31548().field_7545 = pearlSlot;
            }
        }
    }
    
    private int findPearl() {
        for (int i = 0; i < 9; i++) {
            if (CloudClient.MC.field_1724.method_31548().method_5438(i).method_7909() == class_1802.field_8634) {
                return i;
            }
        }
        return -1;
    }
}

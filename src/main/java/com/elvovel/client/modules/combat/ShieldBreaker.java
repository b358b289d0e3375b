package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1743;

public class ShieldBreaker extends Module {
    private final IntSetting swapDelay = new IntSetting("SwapDelay", "Delay before swapping to axe (ms)", 0, 0, 200, 10);
    private final BoolSetting swapBack = new BoolSetting("SwapBack", "Swap back to sword after", true);
    
    private boolean shouldSwap = false;
    private int tickCounter = 0;
    private int previousSlot = -1;

    public ShieldBreaker() {
        super("ShieldBreaker", "Swaps to axe to break shields", ModuleCategory.COMBAT);
        this.setting(swapDelay);
        this.setting(swapBack);
    }

    @Override
    public void onAttack(class_1297 target) {
        if (!this.isEnabled()) return;
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        
        // Check if target is blocking with a shield
        if (target instanceof class_1309 living) {
            if (living.method_6039()) {
                // Find axe in hotbar
                int axeSlot = findAxe();
                if (axeSlot != -1) {
                    if (!shouldSwap) previousSlot = CloudClient.MC.field_1724.method_31548().field_7545;
                    CloudClient.MC.field_1724.method_31548().field_7545 = axeSlot;
                    shouldSwap = true;
                    // Milliseconds to ticks
                    tickCounter = swapDelay.getValue() / 50;
                }
            }
        }
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null) return;

        if (shouldSwap) {
            if (tickCounter > 0) {
                tickCounter--;
                return;
            }
            
            shouldSwap = false;
            
            if (swapBack.getValue() && previousSlot != -1) {
                CloudClient.MC.field_1724.method_31548().field_7545 = previousSlot;
                previousSlot = -1;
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

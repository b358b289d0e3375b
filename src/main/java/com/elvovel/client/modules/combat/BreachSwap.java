package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.InventoryUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1802;

public class BreachSwap extends Module {
    public BreachSwap() {
        super("BreachSwap", "Mace breach swap on attack", ModuleCategory.COMBAT);
        setting(delay);
    }

    private final IntSetting delay = new IntSetting("Delay", "Ticks between actions", 3, 1, 10, 1);

    private int tickCounter = 0;
    private int previousSlot = -1;

    @Override
    public void onEnable() {
        tickCounter = 0;
        previousSlot = -1;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;
        if (previousSlot == -1) return;

        tickCounter++;
        if (tickCounter >= delay.getValue()) {
            tickCounter = 0;
            // Back to the weapon held before the hit
            InventoryUtils.setSelectedSlot(previousSlot);
            previousSlot = -1;
        }
    }

    @Override
    public void onAttack(class_1297 target) {
        if (CloudClient.MC.field_1724 == null) return;
        if (!(target instanceof class_1657)) return;

        int maceSlot = InventoryUtils.findInHotbar(class_1802.field_49814);
        if (maceSlot != -1) {
            if (previousSlot == -1) previousSlot = InventoryUtils.getSelectedSlot();
            InventoryUtils.setSelectedSlot(maceSlot);
        }
    }
}

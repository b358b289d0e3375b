package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.InventoryUtils;
import com.elvovel.client.util.KeyUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1802;

public class KeyPearl extends Module {

    private final IntSetting delay = new IntSetting("Delay", "Ticks after throw", 2, 1, 10, 1);

    private int tickCounter = 0;
    private int originalSlot = -1;

    public KeyPearl() {
        super("KeyPearl", "Switch to ender pearl + throw on keybind", ModuleCategory.COMBAT);
        setting(delay);
    }

    @Override
    public boolean isKeyHeld() {
        return true;
    }

    @Override
    public void onEnable() {
        tickCounter = 0;
        originalSlot = -1;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        if (!KeyUtils.isKeyboardKeyPressed(getKey())) return;

        tickCounter++;
        if (tickCounter < delay.getValue()) return;
        tickCounter = 0;

        // Find ender pearl
        int pearlSlot = InventoryUtils.findInHotbar(class_1802.field_8634);
        if (pearlSlot == -1) return;

        originalSlot = InventoryUtils.getSelectedSlot();

        // Switch to pearl
        InventoryUtils.setSelectedSlot(pearlSlot);

        // Throw pearl
        CloudClient.MC.field_1761.method_2919(CloudClient.MC.field_1724, class_1268.field_5808);
        CloudClient.MC.field_1724.method_6104(class_1268.field_5808);

        // Switch back
        InventoryUtils.setSelectedSlot(originalSlot);
    }
}

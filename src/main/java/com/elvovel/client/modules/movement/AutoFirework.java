package com.elvovel.client.modules.movement;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.util.InventoryUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class AutoFirework extends Module {

    private final BoolSetting onlyWhenFlying = new BoolSetting("Only Flying", "Only use while elytra flying", true);
    private final BoolSetting respectGapples = new BoolSetting("Respect Gapples", "Don't switch if holding golden apple", true);

    private int originalSlot = -1;
    private long lastUseTime = 0;

    public AutoFirework() {
        super("Auto Firework", "Auto use firework rockets while elytra flying", ModuleCategory.MOVEMENT);
        setting(onlyWhenFlying);
        setting(respectGapples);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        boolean rightClick = CloudClient.MC.field_1690.field_1904.method_1434();
        if (!rightClick) return;

        if (!isWearingElytra()) return;
        if (onlyWhenFlying.getValue() && !CloudClient.MC.field_1724.method_6128()) return;
        if (respectGapples.getValue() && isGoldenApple(CloudClient.MC.field_1724.method_6047())) return;

        if (System.currentTimeMillis() - lastUseTime < 200) return;

        int fireworkSlot = InventoryUtils.findInHotbar(class_1802.field_8639);
        if (fireworkSlot == -1) return;

        originalSlot = InventoryUtils.getSelectedSlot();
        InventoryUtils.setSelectedSlot(fireworkSlot);

        CloudClient.MC.field_1761.method_2919(CloudClient.MC.field_1724, class_1268.field_5808);
        CloudClient.MC.field_1724.method_6104(class_1268.field_5808);

        InventoryUtils.setSelectedSlot(originalSlot);
        lastUseTime = System.currentTimeMillis();
    }

    private boolean isWearingElytra() {
        class_1799 chest = CloudClient.MC.field_1724.method_6118(class_1304.field_6174);
        return chest.method_31574(class_1802.field_8833) && chest.method_7919() < chest.method_7936() - 1;
    }

    private boolean isGoldenApple(class_1799 stack) {
        return stack.method_31574(class_1802.field_8463) || stack.method_31574(class_1802.field_8367);
    }

    @Override
    public void onEnable() {
        lastUseTime = 0;
    }
}

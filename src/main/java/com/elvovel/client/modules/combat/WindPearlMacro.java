package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.InventoryUtils;
import com.elvovel.client.util.KeyUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3965;

public class WindPearlMacro extends Module {
    private final IntSetting delay = new IntSetting("Delay", "Ticks between throws", 2, 1, 10, 1);
    private int tickCounter = 0;

    public WindPearlMacro() {
        super("WindPearlMacro", "Auto throw ender pearl + wind charge", ModuleCategory.COMBAT);
        setting(delay);
    }

    @Override
    public boolean isKeyHeld() {
        return true;
    }

    @Override
    public void onEnable() {
        tickCounter = 0;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        if (!KeyUtils.isKeyboardKeyPressed(getKey())) return;

        tickCounter++;
        if (tickCounter < delay.getValue()) return;
        tickCounter = 0;

        class_239 hit = CloudClient.MC.field_1765;
        if (hit == null || hit.method_17783() != class_239.class_240.field_1332) return;

        class_3965 blockHit = (class_3965) hit;
        class_2338 targetPos = blockHit.method_17777().method_10093(blockHit.method_17780());

        if (!CloudClient.MC.field_1687.method_8320(targetPos).method_45474()) return;

        int windSlot = InventoryUtils.findInHotbar(class_1802.field_49098);
        if (windSlot == -1) return;

        int originalSlot = InventoryUtils.getSelectedSlot();
        InventoryUtils.setSelectedSlot(windSlot);

        class_1269 result = CloudClient.MC.field_1761.method_2919(
                CloudClient.MC.field_1724, class_1268.field_5808
        );

        if (result instanceof class_1269.class_9860 success
                && success.comp_2909() != class_1269.class_9861.field_52426) {
            CloudClient.MC.field_1724.method_6104(class_1268.field_5808);

            int pearlSlot = InventoryUtils.findInHotbar(class_1802.field_8634);
            if (pearlSlot != -1) {
                InventoryUtils.setSelectedSlot(pearlSlot);
                CloudClient.MC.field_1761.method_2919(CloudClient.MC.field_1724, class_1268.field_5808);
                CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
            }
        }

        InventoryUtils.setSelectedSlot(originalSlot);
    }
}

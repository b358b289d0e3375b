package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.InventoryUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3965;

public class SwordPlaceObsidian extends Module {
    private final IntSetting delay = new IntSetting("Delay", "Ticks after placing", 5, 1, 20, 1);
    private final BoolSetting switchBack = new BoolSetting("SwitchBack", "Switch back to sword after placing", true);

    private int tickCounter = -1;
    private int originalSlot = -1;

    public SwordPlaceObsidian() {
        super("SwordPlaceObsidian", "Place obsidian when right-clicking with sword", ModuleCategory.COMBAT);
        this.setting(delay);
        this.setting(switchBack);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        if (tickCounter >= 0) {
            tickCounter++;
            if (tickCounter >= delay.getValue()) {
                if (switchBack.getValue()) {
                    InventoryUtils.setSelectedSlot(originalSlot);
                }
                tickCounter = -1;
            }
            return;
        }

        if (!CloudClient.MC.field_1690.field_1904.method_1434()) return;
        if (!(CloudClient.MC.field_1724.method_6047().method_7909() instanceof class_1829)) return;
        if (CloudClient.MC.field_1765 == null || CloudClient.MC.field_1765.method_17783() != class_239.class_240.field_1332) return;

        class_3965 blockHit = (class_3965) CloudClient.MC.field_1765;
        class_2338 placePos = blockHit.method_17777().method_10093(blockHit.method_17780());

        if (!CloudClient.MC.field_1687.method_8320(placePos).method_45474()) return;

        int obsidianSlot = InventoryUtils.findInHotbar(class_1802.field_8281);
        if (obsidianSlot == -1) return;

        originalSlot = InventoryUtils.getSelectedSlot();
        InventoryUtils.setSelectedSlot(obsidianSlot);

        class_3965 placeHit = new class_3965(blockHit.method_17784(), blockHit.method_17780(), placePos, false);
        class_1269 result = CloudClient.MC.field_1761.method_2896(CloudClient.MC.field_1724, class_1268.field_5808, placeHit);

        if (result instanceof class_1269.class_9860 success && success.comp_2909() != class_1269.class_9861.field_52426) {
            CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
            tickCounter = 0;
        } else {
            InventoryUtils.setSelectedSlot(originalSlot);
        }
    }

    @Override
    public void onDisable() {
        if (CloudClient.MC.field_1724 != null && tickCounter >= 0 && switchBack.getValue()) {
            InventoryUtils.setSelectedSlot(originalSlot);
        }
        tickCounter = -1;
    }
}

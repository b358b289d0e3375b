package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;

import net.minecraft.class_1713;
import net.minecraft.class_1802;

public class HoverTotem extends Module {

    private final BoolSetting autoEquip = new BoolSetting("AutoEquip", "Auto equip totem on hover", true);

    public HoverTotem() {
        super("HoverTotem", "Auto equip totem when hovering in inventory", ModuleCategory.COMBAT);
        setting(autoEquip);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 == null) return;
        if (!autoEquip.getValue()) return;
        if (CloudClient.MC.field_1724.field_7512 == null) return;
        if (CloudClient.MC.field_1724.method_6079().method_31574(class_1802.field_8288)) return;

        // Check slots 9-44 (main inventory + hotbar) and swap the first totem into the offhand
        for (int i = 9; i < 45; i++) {
            if (CloudClient.MC.field_1724.field_7512.method_7611(i).method_7677().method_31574(class_1802.field_8288)) {
                CloudClient.MC.field_1761.method_2906(CloudClient.MC.field_1724.field_7512.field_7763, i, 40, 
                    class_1713.field_7791, CloudClient.MC.field_1724);
                break;
            }
        }
    }
}

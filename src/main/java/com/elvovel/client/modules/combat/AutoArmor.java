package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_9334;

public class AutoArmor extends Module {

    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    private final IntSetting delay = new IntSetting("Delay", "Ticks between swaps", 2, 0, 20, 1);
    private final BoolSetting openInventory = new BoolSetting("OpenInventory", "Only work when inventory is open", false);

    private int tickCounter = 0;
    private int currentSlot = 0;

    public AutoArmor() {
        super("AutoArmor", "Automatically equips best armor from inventory", ModuleCategory.COMBAT);
        setting(delay);
        setting(openInventory);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null) return;
        if (openInventory.getValue() && CloudClient.MC.field_1755 == null) return;
        if (tickCounter > 0) { tickCounter--; return; }

        if (currentSlot >= 4) {
            currentSlot = 0;
            return;
        }

        int armorSlot = findArmorForSlot(currentSlot);
        if (armorSlot == -1) {
            currentSlot++;
            return;
        }

        int currentArmorSlot = 5 + currentSlot;
        class_1799 current = CloudClient.MC.field_1724.field_7498.method_7611(currentArmorSlot).method_7677();

        if (current.method_7960()) {
            CloudClient.MC.field_1761.method_2906(
                    CloudClient.MC.field_1724.field_7498.field_7763,
                    armorSlot, 0, class_1713.field_7794, CloudClient.MC.field_1724);
        }

        tickCounter = delay.getValue();
        currentSlot++;
    }

    private int findArmorForSlot(int armorIndex) {
        class_1304 targetSlot = ARMOR_SLOTS[armorIndex];
        for (int i = 9; i < 45; i++) {
            class_1799 stack = CloudClient.MC.field_1724.field_7498.method_7611(i).method_7677();
            class_10192 equippable = stack.method_57824(class_9334.field_54196);
            if (equippable != null && equippable.comp_3174() == targetSlot) {
                return i;
            }
        }
        return -1;
    }
}

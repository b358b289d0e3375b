package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;

import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

public class CrystalSwitch extends Module {

    private final BoolSetting onlySword = new BoolSetting("Sword Only", "Only switch when holding sword", true);

    public CrystalSwitch() {
        super("Crystal Switch", "Punch bedrock/obsidian with sword to switch to crystal", ModuleCategory.COMBAT);
        setting(onlySword);
    }

    @Override
    public void onAttackBlock(class_2338 pos) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (onlySword.getValue() && !(CloudClient.MC.field_1724.method_6047().method_7909() instanceof class_1829)) return;

        class_2248 block = CloudClient.MC.field_1687.method_8320(pos).method_26204();
        if (block == class_2246.field_9987 || block == class_2246.field_10540 || block == class_2246.field_22423) {
            int slot = findCrystal();
            if (slot != -1) {
                CloudClient.MC.field_1724.method_31548().field_7545 = slot;
            }
        }
    }

    private int findCrystal() {
        for (int i = 0; i < 9; i++) {
            if (CloudClient.MC.field_1724.method_31548().method_5438(i).method_7909() == class_1802.field_8301) {
                return i;
            }
        }
        return -1;
    }
}

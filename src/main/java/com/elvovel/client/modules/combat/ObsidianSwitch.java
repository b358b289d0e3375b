package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;

import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_2338;

public class ObsidianSwitch extends Module {

    private final BoolSetting onlySword = new BoolSetting("Sword Only", "Only switch when holding sword", true);

    public ObsidianSwitch() {
        super("Obsidian Switch", "Punch ground with sword to switch to obsidian", ModuleCategory.COMBAT);
        setting(onlySword);
    }

    @Override
    public void onAttackBlock(class_2338 pos) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (onlySword.getValue() && !(CloudClient.MC.field_1724.method_6047().method_7909() instanceof class_1829)) return;

        int slot = findObsidian();
        if (slot != -1) {
            CloudClient.MC.field_1724.method_31548().field_7545 = slot;
        }
    }

    private int findObsidian() {
        for (int i = 0; i < 9; i++) {
            if (CloudClient.MC.field_1724.method_31548().method_5438(i).method_7909() == class_1802.field_8281) {
                return i;
            }
        }
        return -1;
    }
}

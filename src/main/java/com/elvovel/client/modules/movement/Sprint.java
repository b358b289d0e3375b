package com.elvovel.client.modules.movement;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.EnumSetting;

import net.minecraft.class_1657;

public class Sprint extends Module {

    private final EnumSetting<Mode> mode = new EnumSetting<>("Mode", "Sprint mode.", Mode.LEGIT);

    public enum Mode {
        LEGIT, Omni
    }

    public Sprint() {
        super("Sprint", "Always sprints.", ModuleCategory.MOVEMENT);
        setting(mode);
    }

    @Override
    public void onTick() {
        class_1657 player = CloudClient.MC.field_1724;
        if (player == null) return;

        if (mode.getValue() == Mode.LEGIT) {
            player.method_5728(true);
        }
    }

    @Override
    public void onDisable() {
        if (CloudClient.MC.field_1724 != null) {
            CloudClient.MC.field_1724.method_5728(false);
        }
    }
}

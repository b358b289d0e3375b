package com.elvovel.client.modules.movement;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.module.setting.EnumSetting;

import net.minecraft.class_2828;

public class NoFall extends Module {

    private final EnumSetting<Mode> mode = new EnumSetting<>("Mode", "How to cancel fall damage.", Mode.PACKET);
    private final DoubleSetting distance = new DoubleSetting("Distance", "Minimum fall distance to activate.",
            3.0, 1.0, 10.0, 0.5);

    public enum Mode {
        PACKET, SLOW
    }

    public NoFall() {
        super("NoFall", "Cancels fall damage.", ModuleCategory.MOVEMENT);
        setting(mode);
        setting(distance);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.method_1562() == null) return;

        double fallDistance = CloudClient.MC.field_1724.field_6017;
        if (fallDistance < distance.getValue()) return;

        switch (mode.getValue()) {
            case PACKET -> {
                if (!CloudClient.MC.field_1724.method_24828()) {
                    CloudClient.MC.method_1562().method_52787(
                            new class_2828.class_2829(
                                    CloudClient.MC.field_1724.method_23317(), CloudClient.MC.field_1724.method_23318(), CloudClient.MC.field_1724.method_23321(), true, false));
                }
            }
            case SLOW -> {
                if (CloudClient.MC.field_1724.method_18798().field_1351 < 0) {
                    CloudClient.MC.field_1724.method_18800(CloudClient.MC.field_1724.method_18798().field_1352,
                            CloudClient.MC.field_1724.method_18798().field_1351 * 0.5,
                            CloudClient.MC.field_1724.method_18798().field_1350);
                    // The fall so far no longer counts, so landing deals no fall damage
                    CloudClient.MC.field_1724.field_6017 = 0;
                }
            }
        }
    }
}

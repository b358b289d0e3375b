package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.EnumSetting;

import net.minecraft.class_1297;
import net.minecraft.class_2828;

public class Criticals extends Module {
    public Criticals() {
        super("Criticals", "Makes every hit a critical hit", ModuleCategory.COMBAT);
        setting(mode);
    }

    public enum CriticalMode { PACKET, MINIJUMP }

    private final EnumSetting<CriticalMode> mode = new EnumSetting<>("Mode", "Critical hit method", CriticalMode.PACKET);

    @Override
    public void onAttack(class_1297 target) {
        if (!isEnabled()) return;
        if (CloudClient.MC.field_1724 == null) return;

        if (CloudClient.MC.field_1724.method_24828()) {
            if (mode.getValue() == CriticalMode.PACKET) {
                sendCriticalPackets();
            } else {
                CloudClient.MC.field_1724.method_6043();
            }
        }
    }

    // Fakes a small hop with airborne position packets so the hit counts as falling
    private void sendCriticalPackets() {
        double x = CloudClient.MC.field_1724.method_23317();
        double y = CloudClient.MC.field_1724.method_23318();
        double z = CloudClient.MC.field_1724.method_23321();

        CloudClient.MC.method_1562().method_52787(
            new class_2828.class_2829(x, y + 0.0625, z, false, false)
        );
        CloudClient.MC.method_1562().method_52787(
            new class_2828.class_2829(x, y + 0.125, z, false, false)
        );
        CloudClient.MC.method_1562().method_52787(
            new class_2828.class_2829(x, y, z, false, false)
        );
    }
}

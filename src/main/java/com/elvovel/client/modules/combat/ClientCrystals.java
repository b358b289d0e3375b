package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.DoubleSetting;

import net.minecraft.class_1297;
import net.minecraft.class_1511;
import net.minecraft.class_239;
import net.minecraft.class_3966;

public class ClientCrystals extends Module {
    public ClientCrystals() {
        super("Client Crystals", "Remove crystals client-side when punched", ModuleCategory.COMBAT);
        setting(range);
    }

    private final DoubleSetting range = new DoubleSetting("Range", "Crystal remove range", 4.0, 1.0, 6.0, 0.5);

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        if (!CloudClient.MC.field_1690.field_1886.method_1434()) return;

        class_239 hit = CloudClient.MC.field_1765;
        if (hit == null || hit.method_17783() != class_239.class_240.field_1331) return;

        if (hit instanceof class_3966 entityHit) {
            if (entityHit.method_17782() instanceof class_1511 crystal) {
                if (CloudClient.MC.field_1724.method_19538().method_1022(crystal.method_19538()) <= range.getValue()) {
                    CloudClient.MC.field_1687.method_2945(crystal.method_5628(), class_1297.class_5529.field_26999);
                }
            }
        }
    }
}

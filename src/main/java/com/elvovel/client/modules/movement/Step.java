package com.elvovel.client.modules.movement;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.DoubleSetting;

import net.minecraft.class_5134;

public class Step extends Module {

    private double originalStepHeight = 0.6;
    private final DoubleSetting height = new DoubleSetting("Height", "Step height.",
            1.0, 0.5, 2.5, 0.5);

    public Step() {
        super("Step", "Step up blocks without jumping.", ModuleCategory.MOVEMENT);
        setting(height);
    }

    @Override
    public void onEnable() {
        if (CloudClient.MC.field_1724 != null) {
            originalStepHeight = CloudClient.MC.field_1724.method_5996(class_5134.field_47761)
                    .method_6201();
            CloudClient.MC.field_1724.method_5996(class_5134.field_47761)
                    .method_6192(height.getValue());
        }
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null) return;
        CloudClient.MC.field_1724.method_5996(class_5134.field_47761)
                .method_6192(height.getValue());
    }

    @Override
    public void onDisable() {
        if (CloudClient.MC.field_1724 != null) {
            CloudClient.MC.field_1724.method_5996(class_5134.field_47761)
                    .method_6192(originalStepHeight);
        }
    }
}

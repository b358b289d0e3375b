package com.elvovel.client.modules.misc;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.StringSetting;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class AutoGG extends Module {

    private final StringSetting message = new StringSetting("Message", "Message to send on kill", "GG");

    public AutoGG() {
        super("Auto GG", "Send message on kill", ModuleCategory.MISC);
        setting(message);
    }

    @Override
    public void onAttack(class_1297 target) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        // Sends only if the target's method_6032() is already at or below zero when the attack is
        // reported. This applies to any class_1309, not just players.
        if (target instanceof class_1309 living && living.method_6032() <= 0) {
            CloudClient.MC.field_1724.field_3944.method_45729(message.getValue());
        }
    }
}

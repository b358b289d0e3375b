/*
 * Remembers the last living entity hit while it was alive, then watches it each tick and, if it
 * has died, sends the Message setting once through method_45729 and forgets it.
 */
package com.elvovel.client.modules.misc;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.StringSetting;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class AutoGG extends Module {

    private final StringSetting message = new StringSetting("Message", "Message to send on kill", "GG");
    private class_1309 target;
    /**
     * Reset to 0 on each new hit, so hitting again restarts the window.
     */
    private int ticksSinceHit = 0;

    public AutoGG() {
        super("Auto GG", "Send message on kill", ModuleCategory.MISC);
        setting(message);
    }

    @Override
    public void onAttack(class_1297 target) {
        // The hit takes effect only when the server reports it: the target is watched for 20 ticks
        if (target instanceof class_1309 living && living.method_5805()) {
            this.target = living;
            ticksSinceHit = 0;
        }
    }

    @Override
    public void onTick() {
        if (target == null || CloudClient.MC.field_1724 == null) return;

        if (target.method_29504()) {
            CloudClient.MC.field_1724.field_3944.method_45729(message.getValue());
            target = null;
        } else if (++ticksSinceHit > 20) {
            target = null;
        }
    }
}

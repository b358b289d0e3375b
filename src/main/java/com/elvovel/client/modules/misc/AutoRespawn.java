package com.elvovel.client.modules.misc;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;

public class AutoRespawn extends Module {

    public AutoRespawn() {
        super("Auto Respawn", "Auto click respawn button", ModuleCategory.MISC);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null) return;

        // Check if player is dead
        if (CloudClient.MC.field_1724.method_29504()) {
            // This runs on every tick while the player is dead, so the call repeats until
            // that state clears.
            CloudClient.MC.field_1724.method_7331();
        }
    }
}

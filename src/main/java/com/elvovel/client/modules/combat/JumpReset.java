package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1297;

public class JumpReset extends Module {

    private final BoolSetting alwaysJump = new BoolSetting("AlwaysJump", "Always jump on hit", false);
    private final IntSetting jumpDelay = new IntSetting("JumpDelay", "Ticks between jumps", 2, 0, 10, 1);

    private int tickCounter = 0;

    public JumpReset() {
        super("JumpReset", "Resets sprint by jumping at the right time", ModuleCategory.COMBAT);
        setting(alwaysJump);
        setting(jumpDelay);
    }

    @Override
    public void onAttack(class_1297 target) {
        if (!isEnabled()) return;
        if (CloudClient.MC.field_1724 == null) return;

        tickCounter = Math.max(1, jumpDelay.getValue());
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null) return;

        if (tickCounter > 0) {
            tickCounter--;
            if (tickCounter == 0 && CloudClient.MC.field_1724.method_24828()) {
                CloudClient.MC.field_1724.method_6043();
            }
        }
    }
}

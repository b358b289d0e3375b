package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.EnumSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1297;

public class TapReset extends Module {
    public enum TapMode {
        W_TAP,
        S_TAP,
        LEGIT
    }

    private final EnumSetting<TapMode> mode = new EnumSetting<>("Mode", "Sprint reset method", TapMode.W_TAP);
    private final IntSetting delay = new IntSetting("Delay", "Ticks before re-sprinting", 1, 0, 5, 1);

    private int tickCounter = 0;
    private boolean waiting = false;

    public TapReset() {
        super("TapReset", "Performs sprint reset after hit for legit combos", ModuleCategory.COMBAT);
        this.setting(mode);
        this.setting(delay);
    }

    @Override
    public void onAttack(class_1297 target) {
        if (!this.isEnabled()) return;
        if (CloudClient.MC.field_1724 == null) return;
        if (!CloudClient.MC.field_1724.method_5624()) return;

        // Stop sprinting to reset sprint
        CloudClient.MC.field_1724.method_5728(false);
        // S-tap: the back key is held until the re-sprint
        if (mode.getValue() == TapMode.S_TAP) CloudClient.MC.field_1690.field_1881.method_23481(true);
        waiting = true;
        tickCounter = delay.getValue();
    }

    @Override
    public void onTick() {
        if (!waiting || CloudClient.MC.field_1724 == null) return;

        if (tickCounter > 0) {
            tickCounter--;
            return;
        }

        waiting = false;

        // Re-sprint based on mode
        switch (mode.getValue()) {
            case W_TAP:
                CloudClient.MC.field_1724.method_5728(true);
                break;
            case S_TAP:
                // Emulate S-tap by letting go of the back key pressed on the hit
                CloudClient.MC.field_1690.field_1881.method_23481(false);
                CloudClient.MC.field_1724.method_5728(true);
                break;
            case LEGIT:
                CloudClient.MC.field_1724.method_5728(true);
                break;
        }
    }

    @Override
    public void onDisable() {
        // A tap cut short lets go of the back key
        if (waiting && mode.getValue() == TapMode.S_TAP) CloudClient.MC.field_1690.field_1881.method_23481(false);
    }
}

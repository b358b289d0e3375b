package com.elvovel.client.modules.player;

import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;

public class NoBreakDelay extends Module {
    public NoBreakDelay() { super("No Break Delay","Remove block break delay (flags anticheat)",ModuleCategory.PLAYER); }
}

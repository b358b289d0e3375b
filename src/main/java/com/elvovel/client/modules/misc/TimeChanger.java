/*
 * Each tick with a world present, passes the world's method_8510 value back unchanged to
 * method_29089 together with the Time setting (0 to 24000, step 100, default 6000), so the setting
 * is reapplied every tick.
 */
package com.elvovel.client.modules.misc;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;

public class TimeChanger extends Module {

    private final IntSetting time = new IntSetting("Time", "World time (0-24000)", 6000, 0, 24000, 100);

    public TimeChanger() {
        super("Time Changer", "Change client world time", ModuleCategory.MISC);
        setting(time);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1687 == null) return;
        CloudClient.MC.field_1687.method_29089(CloudClient.MC.field_1687.method_8510(), time.getValue(), false);
    }
}

/*
 * Brightens the view in one of two modes: GAMMA pushes the gamma option to 15, and NIGHT_VISION
 * keeps a status effect on the player. The gamma read at enable time is written back on disable,
 * and the effect that onTick applies in NIGHT_VISION mode is removed then whatever the current
 * mode.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.EnumSetting;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

public class FullBright extends Module {
	private enum Mode { GAMMA, NIGHT_VISION }
	
	private final EnumSetting<Mode> mode = new EnumSetting<>("Mode", "Brightness mode", Mode.GAMMA);
	/**
	 * Gamma saved by onEnable for onDisable to restore; 1.0 only until the first enable.
	 */
	private double previousGamma = 1.0;

	public FullBright() {
		super("Full Bright", "Makes everything fully bright", ModuleCategory.RENDER);
		setting(mode);
	}
	
	@Override
	public void onEnable() {
		previousGamma = CloudClient.MC.field_1690.method_42473().method_41753();
		
		if (mode.getValue() == Mode.GAMMA) {
			// Past the option's range of 0 to 1, which setValue would refuse, so set directly
			CloudClient.MC.field_1690.method_42473().field_37868 = 15.0;
		}
	}
	
	@Override
	public void onDisable() {
		CloudClient.MC.field_1690.method_42473().method_41748(previousGamma);
		
		if (CloudClient.MC.field_1724 != null) {
			CloudClient.MC.field_1724.method_6016(class_1294.field_5925);
		}
	}
	
	@Override
	public void onTick() {
		if (CloudClient.MC.field_1724 == null) return;
		
		if (mode.getValue() == Mode.GAMMA) {
			// Re-forces 15 on each tick in case the option was reset to another value while
			// enabled.
			if (CloudClient.MC.field_1690.method_42473().method_41753() != 15.0) {
				CloudClient.MC.field_1690.method_42473().field_37868 = 15.0;
			}
		} else {
			// A 200-tick effect applied again on every tick, so it never runs down while the
			// module stays on.
			CloudClient.MC.field_1724.method_6092(new class_1293(
					class_1294.field_5925, 200, 0, false, false, true));
		}
	}
}

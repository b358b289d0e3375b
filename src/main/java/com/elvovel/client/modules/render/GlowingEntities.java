/*
 * On each tick, gives nearby entities of the kinds switched on under Players, Hostiles and
 * Passives a short glowing status effect, skipping the local player and anything beyond Range. The
 * effect lasts 20 ticks and is added only when absent, so it is renewed about every 20 ticks and
 * wears off on its own once the module is off or the entity leaves range.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.DoubleSetting;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;

public class GlowingEntities extends Module {
	
	private final BoolSetting players = new BoolSetting("Players", "Glow players", true);
	private final BoolSetting hostiles = new BoolSetting("Hostiles", "Glow hostile mobs", true);
	private final BoolSetting passives = new BoolSetting("Passives", "Glow passive mobs", false);
	/**
	 * Distance limit, default 64, from 1 to 256 in steps of 1.
	 */
	private final DoubleSetting range = new DoubleSetting("Range", "Max range", 64.0, 1.0, 256.0, 1.0);

	public GlowingEntities() {
		super("Glowing Entities", "Make entities glow in dark", ModuleCategory.RENDER);
		setting(players);
		setting(hostiles);
		setting(passives);
		setting(range);
	}
	
	@Override
	public void onTick() {
		if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
		
		for (class_1297 entity : CloudClient.MC.field_1687.method_18112()) {
			if (entity == CloudClient.MC.field_1724) continue;
			
			// Distance is measured between current positions, with no interpolation.
			if (entity.method_19538().method_1022(CloudClient.MC.field_1724.method_19538()) > range.getValue()) continue;
			
			// The checks run in order, and a type whose toggle is off falls through to the later
			// checks.
			boolean shouldGlow = false;
			
			if (entity instanceof class_1657 && players.getValue()) {
				shouldGlow = true;
			} else if (entity instanceof class_1588 && hostiles.getValue()) {
				shouldGlow = true;
			} else if (entity instanceof class_1296 && passives.getValue()) {
				shouldGlow = true;
			}
			
			// Only living entities can take the effect; other matching entities are left
			// unchanged.
			if (shouldGlow && entity instanceof class_1309 living) {
				if (!living.method_6059(class_1294.field_5912)) {
					living.method_6092(new class_1293(
					class_1294.field_5912, 20, 0, false, false));
				}
			}
		}
	}
}

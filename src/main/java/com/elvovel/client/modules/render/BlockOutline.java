/*
 * Keeps a user-chosen outline color, opaque white by default, and hands it out as one packed int
 * or as four 0–1 channel floats.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.ColorSetting;

public class BlockOutline extends Module {
	
	private final ColorSetting color = new ColorSetting("Color", "Block outline color", 255, 255, 255, 255);

	public BlockOutline() {
		super("Block Outline", "Change block outline color", ModuleCategory.RENDER);
		setting(color);
	}
	
	/**
	 * While disabled this returns opaque white 0xFFFFFFFF in place of the setting, whereas the
	 * float getters below read the setting in either state.
	 */
	public int getColor() {
		return isEnabled() ? color.toHex() : 0xFFFFFFFF;
	}
	
	/**
	 * Scales a 0–255 channel to 0–1, so 255 gives 1.0 and 128 gives about 0.502.
	 */
	public float getR() {
		return color.getR() / 255.0f;
	}
	
	public float getG() {
		return color.getG() / 255.0f;
	}
	
	public float getB() {
		return color.getB() / 255.0f;
	}
	
	public float getA() {
		return color.getA() / 255.0f;
	}
}

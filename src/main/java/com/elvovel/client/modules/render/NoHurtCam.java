/*
 * Sets up a render module with no settings or handlers of its own, so only its inherited enabled
 * state sets it apart.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;

public class NoHurtCam extends Module {

	public NoHurtCam() {
		super("No Hurt Cam", "Remove screen shake when taking damage", ModuleCategory.RENDER);
	}
}

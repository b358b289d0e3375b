/*
 * Draws a colored wireframe box around each dropped item within Range of the camera, through a
 * world-render callback that is registered on the first enable. Each frame, render collects every
 * qualifying box into one buffer in camera-relative coordinates and draws that buffer once. addBox
 * appends the 24 vertices of one box's 12 edges.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.module.setting.DoubleSetting;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_9801;

import org.joml.Matrix4f;

public class ItemHighlight extends Module {
	
	/**
	 * Default is yellow at alpha 200 of 255.
	 */
	private final ColorSetting color = new ColorSetting("Color", "Highlight color", 255, 255, 0, 200);
	/**
	 * Measured from the camera, default 32, from 1 to 128.
	 */
	private final DoubleSetting range = new DoubleSetting("Range", "Max range", 32.0, 1.0, 128.0, 1.0);
	private boolean listenerRegistered;

	public ItemHighlight() {
		super("Item Highlight", "Highlight dropped items", ModuleCategory.RENDER);
		setting(color);
		setting(range);
	}
	
	@Override
	public void onEnable() {
		// The listener stays registered while disabled, so it is added only once.
		if (listenerRegistered) return;
		// Set before registering, so later enables return early and the callback is never added
		// twice.
		listenerRegistered = true;
		
		WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
			// The callback fires every frame, and this check makes it draw nothing while the
			// module is off.
			if (isEnabled()) render(context);
		});
	}
	
	private void render(WorldRenderContext context) {
		if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
		
		// The context's current transform; each vertex is passed through it together with
		// camera-relative coordinates.
		Matrix4f matrix = context.matrixStack().method_23760().method_23761();
		class_243 camera = context.camera().method_19326();
		// Fraction of the way from the last tick to the next, used to smooth item motion between
		// ticks.
		float tickDelta = context.tickCounter().method_60637(true);
		
		class_289 tessellator = class_289.method_1348();
		class_287 buffer = tessellator.method_60827(
				class_293.class_5596.field_29344,
				class_290.field_1576
		);
		
		int r = color.getR();
		int g = color.getG();
		int b = color.getB();
		int a = color.getA();
		
		for (class_1297 entity : CloudClient.MC.field_1687.method_18112()) {
			if (!(entity instanceof class_1542 item)) continue;
			
			if (entity.method_19538().method_1022(camera) > range.getValue()) continue;
			
			// Blends field_6014 and the current x by tickDelta, then subtracts the camera: 9.0 and
			// 10.0 at tickDelta 0.5 give 9.5, and with the camera at x 5 that becomes 4.5.
			double x = class_3532.method_16436(tickDelta, item.field_6014, item.method_23317()) - camera.method_10216();
			double y = class_3532.method_16436(tickDelta, item.field_6036, item.method_23318()) - camera.method_10214();
			double z = class_3532.method_16436(tickDelta, item.field_5969, item.method_23321()) - camera.method_10215();
			
			// Moves the bounding box to its own origin, then to the interpolated camera-relative
			// spot; in the example above, a box edge at x 9.9 with the item at 10.0 becomes -0.1
			// and then 4.4.
			class_238 box = item.method_5829()
					.method_989(-item.method_23317(), -item.method_23318(), -item.method_23321())
					.method_989(x, y, z);
			
			addBox(buffer, matrix, box, r, g, b, a);
		}
		
		// Finishes the batch; a null result is not drawn.
		class_9801 builtBuffer = buffer.method_60794();
		if (builtBuffer != null) {
			class_286.method_43433(builtBuffer);
		}
	}
	
	/**
	 * Appends one box as vertex pairs in a single color, each pair one edge: four around the
	 * bottom face, four around the top face, then the four verticals, 24 vertices in all.
	 */
	private void addBox(class_287 buffer, Matrix4f matrix, class_238 box, 
						int r, int g, int b, int a) {
		float x1 = (float) box.field_1323;
		float y1 = (float) box.field_1322;
		float z1 = (float) box.field_1321;
		float x2 = (float) box.field_1320;
		float y2 = (float) box.field_1325;
		float z2 = (float) box.field_1324;
		
		buffer.method_22918(matrix, x1, y1, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y1, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y1, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y1, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y1, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y1, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y1, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y1, z1).method_1336(r, g, b, a);
		
		buffer.method_22918(matrix, x1, y2, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y2, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y2, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y2, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y2, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y2, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y2, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y2, z1).method_1336(r, g, b, a);
		
		buffer.method_22918(matrix, x1, y1, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y2, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y1, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y2, z1).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y1, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x2, y2, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y1, z2).method_1336(r, g, b, a);
		buffer.method_22918(matrix, x1, y2, z2).method_1336(r, g, b, a);
	}
}

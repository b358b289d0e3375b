/*
 * Shows a custom tag above nearby players, with optional health, armor and distance. onTick
 * rebuilds the target list once per tick from the world's players, and onRender draws a tag for
 * each entry every frame, so that list is state shared between the two and only read while
 * rendering. Each tag is a billboard at the player's interpolated position: a background quad from
 * drawBackground, then text on top, both drawn with depth testing off.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.modules.misc.AntiBot;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class Nametags extends Module {
	
	private final BoolSetting health = new BoolSetting("Health", "Show health", true);
	private final BoolSetting armor = new BoolSetting("Armor", "Show armor points", true);
	private final BoolSetting distance = new BoolSetting("Distance", "Show distance", true);
	private final ColorSetting backgroundColor = new ColorSetting("Background", "Tag background color", 0, 0, 0, 128);
	private final BoolSetting showSelf = new BoolSetting("Show Self", "Show your own nametag", false);
	private final BoolSetting showHealthColor = new BoolSetting("Health Color", "Color health by value", true);
	
	/**
	 * Filled by onTick, read by onRender, and emptied on disable.
	 */
	private final List<class_1657> targets = new ArrayList<>();

	public Nametags() {
		super("Nametags", "Renders enhanced nametags with health, armor, and distance", ModuleCategory.RENDER);
		setting(health);
		setting(armor);
		setting(distance);
		setting(backgroundColor);
		setting(showSelf);
		setting(showHealthColor);
	}
	
	@Override
	public void onDisable() {
		targets.clear();
	}
	
	@Override
	public void onTick() {
		if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
		
		// Cleared first, so players who left range or became flagged drop off within one tick.
		targets.clear();
		
		class_243 pos = CloudClient.MC.field_1724.method_19538();
		
		for (class_1657 player : CloudClient.MC.field_1687.method_18456()) {
			if (!showSelf.getValue() && player == CloudClient.MC.field_1724) continue;
			// Skips any player that AntiBot's isFlagged reports.
			if (((AntiBot) CloudClient.moduleManager.getModuleByName("AntiBot")).isFlagged(player)) continue;
			
			// Fixed 256 distance limit from the local player; no setting controls it.
			if (player.method_19538().method_1022(pos) > 256) continue;
			
			targets.add(player);
		}
	}
	
	@Override
	public void onRender(RenderEvent event) {
		if (targets.isEmpty()) return;
		
		if (CloudClient.MC.field_1724 == null) return;
		
		class_4587 matrices = event.getMatrixStack();
		Matrix4f matrix = matrices.method_23760().method_23761();
		class_243 camera = CloudClient.MC.field_1773.method_19418().method_19326();
		
		for (class_1657 player : targets) {
			// Between-tick fraction, used below to blend field_6014 and the others toward the
			// current position.
			double tickDelta = event.getTickDelta();
			
			double x = class_3532.method_16436(tickDelta, player.field_6014, player.method_23317());
			// The tag is anchored the player's height plus 0.5 above the interpolated position.
			double y = class_3532.method_16436(tickDelta, player.field_6036, player.method_23318()) + player.method_17682() + 0.5;
			double z = class_3532.method_16436(tickDelta, player.field_5969, player.method_23321());
			
			double relX = x - camera.field_1352;
			double relY = y - camera.field_1351;
			double relZ = z - camera.field_1350;
			
			Vector4f clipPos = new Vector4f((float) relX, (float) relY, (float) relZ, 1.0f);
			clipPos.mul(matrix);
			
			if (clipPos.w <= 0.0f) continue;
			
			String name = player.method_5477().getString();
			StringBuilder sb = new StringBuilder(name);
			
			if (health.getValue()) {
				// Section-sign color codes switch colors inside one string; with every option on,
				// the text reads name, health to one decimal with a heart, armor points, then
				// distance such as 5.3m.
				sb.append(" §c").append(String.format("%.1f", player.method_6032()));
				sb.append("§4❤");
			}
			
			if (armor.getValue()) {
				int armorPoints = player.method_6096();
				sb.append(" §b").append(armorPoints);
				sb.append("§9❖");
			}
			
			if (distance.getValue()) {
				double dist = player.method_19538().method_1022(CloudClient.MC.field_1724.method_19538());
				sb.append(" §7").append(String.format("%.1f", dist)).append("m");
			}
			
			String text = sb.toString();
			// Width in font units, used both to center the text and to size the background.
			float textWidth = CloudClient.MC.field_1772.method_1727(text);
			
			float scale = 0.025f;
			
			// Pushed for each player and popped at the end of the loop body, so one tag's
			// transforms never carry over to the next.
			matrices.method_22903();
			matrices.method_22904(relX, relY, relZ);
			// Turns the tag by the camera's rotation so it faces the viewer.
			matrices.method_22907(CloudClient.MC.field_1773.method_19418().method_23767());
			// Negative x and y flip font coordinates, which grow rightward and downward, into
			// world orientation; at 0.025, text 40 units wide spans 1.0 world unit.
			matrices.method_22905(-scale, -scale, scale);
			
			int bgColor = backgroundColor.toHex();
			
			// Turned off so tags show through blocks, and turned back on after the text is drawn.
			RenderSystem.disableDepthTest();
			RenderSystem.setShader(class_10142.field_53875);
			
			Matrix4f matrix4f = matrices.method_23760().method_23761();
			
			drawBackground(matrix4f, textWidth, CloudClient.MC.field_1772.field_2000, bgColor);
			
			int textColor = 0xFFFFFFFF;
			
			if (showHealthColor.getValue()) {
				// Fades from green at full health to red at zero: 10 of 20 gives a ratio of 0.5,
				// so r 127 and g 127, or 0xFF7F7F00.
				float healthRatio = player.method_6032() / player.method_6063();
				
				int r = (int)((1 - healthRatio) * 255);
				int g = (int)(healthRatio * 255);
				
				textColor = 0xFF000000 | (r << 16) | (g << 8);
			}
			
			// Starts at minus half the width so the text centers on the anchor.
			CloudClient.MC.field_1772.method_27521(
				text,
				-textWidth / 2f,
				0,
				textColor,
				true,
				matrices.method_23760().method_23761(),
				CloudClient.MC.method_22940().method_23000(),
				class_327.class_6415.field_33994,
				0,
				15728880
			);
			
			RenderSystem.enableDepthTest();
			matrices.method_22909();
		}
		
		// Puts back the default tint after the loop, although drawBackground also resets it.
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
	}
	
	/**
	 * Fills a padded rectangle behind the text as two triangles, with a 40-wide, 9-tall text
	 * spanning x -22 to 22 and y -2 to 11. The vertices carry only positions, so the color comes
	 * from the shader color set just before.
	 */
	private void drawBackground(Matrix4f matrix, float textWidth, float textHeight, int bgColor) {
		float padding = 2.0f;
		float x1 = -textWidth / 2f - padding;
		float y1 = -padding;
		float x2 = textWidth / 2f + padding;
		float y2 = textHeight + padding;
		
		// Reads bgColor with alpha in the top byte, then red, green and blue; the default 0, 0, 0,
		// 128 gives alpha about 0.50.
		float r = ((bgColor >> 16) & 0xFF) / 255.0f;
		float g = ((bgColor >> 8) & 0xFF) / 255.0f;
		float b = (bgColor & 0xFF) / 255.0f;
		float a = ((bgColor >> 24) & 0xFF) / 255.0f;
		
		RenderSystem.setShaderColor(r, g, b, a);
		
		class_287 buffer = class_289.method_1348().method_60827(
			class_293.class_5596.field_27379,
			class_290.field_1592
		);
		
		buffer.method_22918(matrix, x1, y1, 0);
		buffer.method_22918(matrix, x1, y2, 0);
		buffer.method_22918(matrix, x2, y2, 0);
		
		buffer.method_22918(matrix, x2, y2, 0);
		buffer.method_22918(matrix, x2, y1, 0);
		buffer.method_22918(matrix, x1, y1, 0);
		
		class_286.method_43433(buffer.method_60800());
		
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
	}
}

/*
 * Every tick, rebuilds a list of block-entity positions from the loaded chunks within view
 * distance of the player, keeping only the types switched on by the four toggles. Every render
 * frame, onRender turns each position into a box and hands the list to drawBoxes, which draws
 * wireframe edges with the depth test off so they show through walls. drawBoxes is public and
 * static and takes world-space boxes with a colour setting, so it does not depend on this module's
 * list.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.ColorSetting;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2611;
import net.minecraft.class_2627;
import net.minecraft.class_2791;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3719;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * Storage ESP — highlights chests, barrels, shulkers and ender chests through walls.
 * Scans loaded block entities on every tick.
 */
public class StorageESP extends Module {

    private final BoolSetting    chests      = new BoolSetting("Chests",      "Highlight chests",        true);
    private final BoolSetting    barrels     = new BoolSetting("Barrels",     "Highlight barrels",       true);
    private final BoolSetting    shulkers    = new BoolSetting("Shulkers",    "Highlight shulker boxes", true);
    private final BoolSetting    enderChests = new BoolSetting("Ender Chests","Highlight ender chests",  true);
    /**
     * RGBA, each 0 to 255; drawBoxes divides each by 255.
     */
    private final ColorSetting   color       = new ColorSetting("Color",      "Highlight color",         255, 255, 0, 200);

    /**
     * Written only by onTick and read by onRender; it reflects the scan from the most recent tick.
     */
    private final List<class_2338> foundBlocks = new ArrayList<>();

    public StorageESP() {
        super("Storage ESP", "Highlights storage blocks through walls", ModuleCategory.RENDER);
        setting(chests);
        setting(barrels);
        setting(shulkers);
        setting(enderChests);
        setting(color);
    }

    @Override
    public void onDisable() {
        foundBlocks.clear();
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        // Re-scan loaded BlockEntities
        foundBlocks.clear();
        class_2338 playerPos = CloudClient.MC.field_1724.method_24515();
        int viewDistance = CloudClient.MC.field_1690.method_42503().method_41753();
        // Shifting right by 4 floors to the chunk coordinate, including negatives: block -1 gives
        // chunk -1, where dividing by 16 would give 0.
        int playerChunkX = playerPos.method_10263() >> 4;
        int playerChunkZ = playerPos.method_10260() >> 4;

        // Scans a square of (2v+1)² chunks, e.g. view distance 8 gives 17 × 17 = 289 chunks every
        // tick.
        for (int cx = playerChunkX - viewDistance; cx <= playerChunkX + viewDistance; cx++) {
            for (int cz = playerChunkZ - viewDistance; cz <= playerChunkZ + viewDistance; cz++) {
                // Chunks that are not loaded are skipped before the chunk is fetched.
                if (!CloudClient.MC.field_1687.method_8393(cx, cz)) continue;
                class_2791 chunk = CloudClient.MC.field_1687.method_8497(cx, cz);
                for (class_2338 pos : chunk.method_12021()) {
                    // Each position from the chunk is looked up again in the world, and a null
                    // result is skipped.
                    var be = CloudClient.MC.field_1687.method_8321(pos);
                    if (be != null && isTarget(be)) {
                        foundBlocks.add(pos);
                    }
                }
            }
        }
    }

    private boolean isTarget(class_2586 be) {
        // The first enabled match returns true; a type whose toggle is off, or that matches none
        // of the four, gives false.
        if (chests.getValue()      && be instanceof class_2595)   return true;
        if (barrels.getValue()     && be instanceof class_3719)   return true;
        if (shulkers.getValue()    && be instanceof class_2627)   return true;
        if (enderChests.getValue() && be instanceof class_2611)   return true;
        return false;
    }

    @Override
    public void onRender(RenderEvent event) {
        if (foundBlocks.isEmpty() || CloudClient.MC.field_1724 == null) return;

        // Converts each position into a box built from that position.
        drawBoxes(event, foundBlocks.stream().map(class_238::new).toList(), color);
    }

    /**
     * Draws each box as a wireframe in the colour, through walls.
     */
    public static void drawBoxes(RenderEvent event, List<class_238> boxes, ColorSetting color) {
        class_4587 matrices = event.getMatrixStack();
        Matrix4f matrix = matrices.method_23760().method_23761();
        class_243 camera = CloudClient.MC.field_1773.method_19418().method_19326();

        // Blending on and depth test off while drawing; the end of the method turns them back and
        // resets the shader colour to white so later drawing is not tinted.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(class_10142.field_53875);

        // Scales 0 to 255 down to 0 to 1, e.g. alpha 200 becomes about 0.78.
        float r = color.getR() / 255f;
        float g = color.getG() / 255f;
        float b = color.getB() / 255f;
        float a = color.getA() / 255f;

        // Draw edges (wireframe box) for each found block
        for (class_238 box : boxes) {
            drawOutline(matrix, box, camera, r, g, b, a);
        }

        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    private static void drawOutline(Matrix4f matrix, class_238 box, class_243 cam,
                             float r, float g, float b, float a) {
        // Colour is set per box through the shader colour, because each vertex below is given only
        // a position.
        RenderSystem.setShaderColor(r, g, b, a);
        // Subtracting the camera from each of the six bounds gives camera-relative floats, which
        // keeps precision far from the origin.
        float x1 = (float) (box.field_1323 - cam.field_1352);
        float y1 = (float) (box.field_1322 - cam.field_1351);
        float z1 = (float) (box.field_1321 - cam.field_1350);
        float x2 = (float) (box.field_1320 - cam.field_1352);
        float y2 = (float) (box.field_1325 - cam.field_1351);
        float z2 = (float) (box.field_1324 - cam.field_1350);

        // Vertices are added in pairs, one pair per edge: 24 vertices for the 12 edges.
        class_287 buf = class_289.method_1348()
                .method_60827(class_293.class_5596.field_29344, class_290.field_1592);
        // Bottom face
        buf.method_22918(matrix, x1, y1, z1); buf.method_22918(matrix, x2, y1, z1);
        buf.method_22918(matrix, x2, y1, z1); buf.method_22918(matrix, x2, y1, z2);
        buf.method_22918(matrix, x2, y1, z2); buf.method_22918(matrix, x1, y1, z2);
        buf.method_22918(matrix, x1, y1, z2); buf.method_22918(matrix, x1, y1, z1);
        // Top face
        buf.method_22918(matrix, x1, y2, z1); buf.method_22918(matrix, x2, y2, z1);
        buf.method_22918(matrix, x2, y2, z1); buf.method_22918(matrix, x2, y2, z2);
        buf.method_22918(matrix, x2, y2, z2); buf.method_22918(matrix, x1, y2, z2);
        buf.method_22918(matrix, x1, y2, z2); buf.method_22918(matrix, x1, y2, z1);
        // Vertical edges
        buf.method_22918(matrix, x1, y1, z1); buf.method_22918(matrix, x1, y2, z1);
        buf.method_22918(matrix, x2, y1, z1); buf.method_22918(matrix, x2, y2, z1);
        buf.method_22918(matrix, x2, y1, z2); buf.method_22918(matrix, x2, y2, z2);
        buf.method_22918(matrix, x1, y1, z2); buf.method_22918(matrix, x1, y2, z2);
        // The buffer is finished and drawn straight away, so each box is its own draw call.
        class_286.method_43433(buf.method_60800());
    }
}

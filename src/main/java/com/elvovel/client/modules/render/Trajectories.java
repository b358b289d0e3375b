/*
 * Draws the predicted flight path of the projectile item the player holds, as a fading yellow line
 * with an optional red marker where the path ends. onEnable hooks a world render callback once,
 * and on each frame renderTrajectory checks the held item with isProjectile and gets points from
 * calculateTrajectory. It then writes every segment and the marker into one buffer, which is drawn
 * in a single call. calculateTrajectory starts at the player's interpolated eye position, takes
 * its direction from getRotationVector and its speed from getPower, and steps until a block is
 * hit, maxPoints steps pass or the speed gets too low.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1771;
import net.minecraft.class_1776;
import net.minecraft.class_1779;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_1823;
import net.minecraft.class_1835;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.joml.Matrix4f;

public class Trajectories extends Module {
    /**
     * Only controls the marker at the final point; the path line is drawn either way.
     */
    private final BoolSetting showLanding = new BoolSetting("Landing Point", "Show where projectile lands", true);
    /**
     * Caps the simulation steps, so a path holds at most maxPoints + 1 points: one per step, plus
     * the hit point when a block is hit on the last step.
     */
    private final IntSetting maxPoints = new IntSetting("Max Points", "Max trajectory points", 200, 50, 500, 10);
    /**
     * Set once and never cleared, so enabling the module again does not add a second callback.
     */
    private boolean listenerRegistered;
    
    public Trajectories() {
        super("Trajectories", "Predict projectile trajectory paths", ModuleCategory.RENDER);
        setting(showLanding);
        setting(maxPoints);
    }
    
    @Override
    public void onEnable() {
        // The listener cannot be removed, so it is added only once and the isEnabled check is what
        // stops drawing once the module is off.
        if (listenerRegistered) return;
        listenerRegistered = true;
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            if (isEnabled()) {
                renderTrajectory(context);
            }
        });
    }
    
    /**
     * Draws nothing when there is no player or world, when the held item is not accepted by
     * isProjectile, or when fewer than two points come back.
     */
    private void renderTrajectory(WorldRenderContext context) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        
        // Get held item
        class_1799 held = CloudClient.MC.field_1724.method_6047();
        if (!isProjectile(held)) return;
        
        List<class_243> points = calculateTrajectory(held);
        // A line needs two endpoints. Example: with a bow whose pull factor is 0, the power is 0.
        // After the first step the velocity is (0, -0.03, 0), whose squared speed of 0.0009 is
        // below 0.001, so only the start point is returned.
        if (points.size() < 2) return;
        
        Matrix4f matrix = context.matrixStack().method_23760().method_23761();
        // Each point has this camera position subtracted before it is written, so the vertices are
        // positioned relative to the camera for use with the matrix above.
        class_243 camera = context.camera().method_19326();
        
        class_289 tessellator = class_289.method_1348();
        // Vertices are written in pairs, each pair forming one segment, and every vertex carries a
        // position and an RGBA color.
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_29344, class_290.field_1576);
        
        // Yellow trajectory line
        for (int i = 0; i < points.size() - 1; i++) {
            class_243 p1 = points.get(i).method_1020(camera);
            class_243 p2 = points.get(i + 1).method_1020(camera);
            
            // Alpha fades from 1.0 at the first segment toward 0.5. With 200 points, segment 100
            // gets 1 - 0.5 * 0.5 = 0.75, giving an alpha of 191, and segment 198 gets 0.505,
            // giving 128.
            float alpha = 1.0f - (i / (float) points.size()) * 0.5f;
            
            buffer.method_22918(matrix, (float)p1.field_1352, (float)p1.field_1351, (float)p1.field_1350).method_1336(255, 255, 100, (int)(alpha * 255));
            buffer.method_22918(matrix, (float)p2.field_1352, (float)p2.field_1351, (float)p2.field_1350).method_1336(255, 255, 100, (int)(alpha * 255));
        }
        
        // Landing point
        if (showLanding.getValue() && points.size() >= 2) {
            // The marker is a square outline built from four edges, all at the end point's y minus
            // size, with corners at x and z offsets of plus or minus size.
            class_243 landing = points.get(points.size() - 1).method_1020(camera);
            // Half the side length, so the square is 0.3 wide.
            float size = 0.15f;
            
            // Red square marker
            buffer.method_22918(matrix, (float)(landing.field_1352 - size), (float)(landing.field_1351 - size), (float)(landing.field_1350 - size)).method_1336(255, 50, 50, 200);
            buffer.method_22918(matrix, (float)(landing.field_1352 + size), (float)(landing.field_1351 - size), (float)(landing.field_1350 - size)).method_1336(255, 50, 50, 200);
            
            buffer.method_22918(matrix, (float)(landing.field_1352 + size), (float)(landing.field_1351 - size), (float)(landing.field_1350 - size)).method_1336(255, 50, 50, 200);
            buffer.method_22918(matrix, (float)(landing.field_1352 + size), (float)(landing.field_1351 - size), (float)(landing.field_1350 + size)).method_1336(255, 50, 50, 200);
            
            buffer.method_22918(matrix, (float)(landing.field_1352 + size), (float)(landing.field_1351 - size), (float)(landing.field_1350 + size)).method_1336(255, 50, 50, 200);
            buffer.method_22918(matrix, (float)(landing.field_1352 - size), (float)(landing.field_1351 - size), (float)(landing.field_1350 + size)).method_1336(255, 50, 50, 200);
            
            buffer.method_22918(matrix, (float)(landing.field_1352 - size), (float)(landing.field_1351 - size), (float)(landing.field_1350 + size)).method_1336(255, 50, 50, 200);
            buffer.method_22918(matrix, (float)(landing.field_1352 - size), (float)(landing.field_1351 - size), (float)(landing.field_1350 - size)).method_1336(255, 50, 50, 200);
        }
        
        // Must come after every vertex is written, since the line and the marker share this one
        // buffer and one draw.
        class_286.method_43433(buffer.method_60800());
    }
    
    /**
     * Accepts exactly nine item classes; any other item, including an empty hand's item, yields
     * false.
     */
    private boolean isProjectile(class_1799 stack) {
        class_1792 item = stack.method_7909();
        return item instanceof class_1753
                || item instanceof class_1764
                || item instanceof class_1835
                || item instanceof class_1823
                || item instanceof class_1771
                || item instanceof class_1776
                || item instanceof class_1779
                || item instanceof class_1812
                || item instanceof class_1787;
    }
    
    private List<class_243> calculateTrajectory(class_1799 stack) {
        List<class_243> points = new ArrayList<>();
        class_1792 item = stack.method_7909();
        
        // The partial tick blends each previous-tick value with the current one, so the start
        // matches the frame being rendered rather than the last tick.
        float tickDelta = CloudClient.MC.method_61966().method_60637(true);
        
        // Starting position
        double x = class_3532.method_16436(tickDelta, CloudClient.MC.field_1724.field_6014, CloudClient.MC.field_1724.method_23317());
        double y = class_3532.method_16436(tickDelta, CloudClient.MC.field_1724.field_6036, CloudClient.MC.field_1724.method_23318());
        double z = class_3532.method_16436(tickDelta, CloudClient.MC.field_1724.field_5969, CloudClient.MC.field_1724.method_23321());
        
        float yaw = class_3532.method_16439(tickDelta, CloudClient.MC.field_1724.field_5982, CloudClient.MC.field_1724.method_36454());
        float pitch = class_3532.method_16439(tickDelta, CloudClient.MC.field_1724.field_6004, CloudClient.MC.field_1724.method_36455());
        
        // Start at eye level, moving along the look direction
        class_243 pos = new class_243(x, y + CloudClient.MC.field_1724.method_5751(), z);
        // The direction has unit length, so the power is the distance covered in the first step; a
        // fully drawn bow moves 3.0 per step.
        class_243 velocity = getRotationVector(pitch, yaw).method_1021(getPower(item, stack));
        
        // Simulate trajectory
        for (int i = 0; i < maxPoints.getValue(); i++) {
            // The current position is recorded before stepping, so the first point is the eye
            // position itself.
            points.add(pos);
            
            // Step forward
            class_243 nextPos = pos.method_1019(velocity);
            
            // Check for block collision
            class_3965 hit = CloudClient.MC.field_1687.method_17742(new class_3959(pos, nextPos, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, CloudClient.MC.field_1724));
            
            if (hit.method_17783() != class_239.class_240.field_1333) {
                points.add(hit.method_17784());
                break;
            }
            
            pos = nextPos;
            // Example: a velocity of (0, 0, 3) becomes (0, -0.03, 2.97) after one step.
            velocity = velocity.method_1021(0.99f).method_1031(0, -0.03, 0); // Drag and gravity
            
            // Stops early once the squared speed falls below 0.001.
            if (velocity.method_1027() < 0.001) break;
        }
        
        return points;
    }
    
    /**
     * Converts degrees to radians, since 0.017453292 is pi / 180, and returns a unit vector. Yaw 0
     * and pitch 0 give (0, 0, 1), yaw 90 gives (-1, 0, 0), and pitch -90 gives (0, 1, 0).
     */
    private class_243 getRotationVector(float pitch, float yaw) {
        float pitchRadians = pitch * 0.017453292f;
        float yawRadians = -yaw * 0.017453292f;
        return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }
    
    private float getPower(class_1792 item, class_1799 stack) {
        // For a bow the power scales with the pull progress of the time it has been drawn, up to a
        // factor of 3.0. Crossbows use 3.15, tridents 2.5, and every other item accepted by
        // isProjectile 1.5.
        if (item instanceof class_1753) {
            // The pull factor comes from how long the current item has been in use.
            return class_1753.method_7722(CloudClient.MC.field_1724.method_6048()) * 3.0f;
        } else if (item instanceof class_1764) {
            return 3.15f;
        } else if (item instanceof class_1835) {
            return 2.5f;
        }
        return 1.5f; // Default throw power
    }
}

// Stand-in for Minecraft 1.21.3's Entity: position, motion, rotation and flags.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public double field_6014;
    public double field_6036;
    public double field_5969;
    public double field_6038;
    public double field_5971;
    public double field_5989;
    public float field_5982;
    public float field_6004;
    public float field_6017;

    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = NEXT_ID.getAndIncrement();
    private final UUID uuid = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean sprinting;
    private boolean invisible;
    private class_2561 customName;
    private boolean customNameVisible;
    /** Sounds this entity played, for tests to read. */
    public final java.util.List<class_3414> sounds = new java.util.ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }

    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_19538() { return pos; }
    public class_2338 method_24515() { return class_2338.method_49638(pos); }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public float method_17682() { return type.height; }
    public float method_5751() { return type.height * 0.85f; }
    public float method_5871() { return 0.0f; }
    public class_243 method_33571() { return pos.method_1031(0, method_5751(), 0); }

    public class_238 method_5829() {
        double w = type.width / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + type.height, pos.field_1350 + w);
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    /**
     * tickDelta is ignored and the current yaw and pitch are used, whereas the game interpolates
     * from the previous rotation.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public class_2350 method_5735() { return class_2350.method_10150(yaw); }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5767() { return invisible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    /**
     * Always true in this stub, whereas the game's isAlive turns false once the entity is removed.
     */
    public boolean method_5805() { return true; }

    public void method_5665(class_2561 name) { this.customName = name; }
    public void method_5880(boolean visible) { this.customNameVisible = visible; }

    public class_2561 method_5477() {
        // Falls back to the literal type name, where the game uses the type's translated name.
        return customName != null ? customName : class_2561.method_43470(type.name);
    }

    /**
     * Only records the sound; volume and pitch are ignored and nothing reaches the world, unlike
     * the game.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound);
    }

    /** One game tick: remembers the previous position and rotation. */
    public void method_5773() {
        field_6014 = field_6038 = pos.field_1352;
        field_6036 = field_5971 = pos.field_1351;
        field_5969 = field_5989 = pos.field_1350;
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public enum class_5529 {
        field_26998,
        field_26999,
        field_27000,
        field_27001,
        field_27002
    }
}

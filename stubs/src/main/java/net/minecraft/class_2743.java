// Stand-in for Minecraft 1.21.3's EntityVelocityUpdateS2CPacket.
package net.minecraft;

/**
 * Keeps the velocity exactly, where the game clamps each axis to 3.9 and rounds it.
 */
public class class_2743 implements class_2596<Object> {
    private final int entityId;
    private final double x;
    private final double y;
    private final double z;

    public class_2743(int entityId, class_243 velocity) {
        this.entityId = entityId;
        this.x = velocity.field_1352;
        this.y = velocity.field_1351;
        this.z = velocity.field_1350;
    }

    public int method_11818() { return entityId; }
    public double method_11815() { return x; }
    public double method_11816() { return y; }
    public double method_11819() { return z; }
}

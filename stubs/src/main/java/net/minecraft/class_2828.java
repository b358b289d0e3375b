// Stand-in for Minecraft 1.21.3's PlayerMoveC2SPacket.
package net.minecraft;

/**
 * The position packet drops its horizontal-collision argument, which the game's packet keeps and
 * reports.
 */
public abstract class class_2828 implements class_2596<Object> {
    protected final double field_12889;
    protected final double field_12886;
    protected final double field_12884;
    protected final boolean field_29179;
    protected final boolean field_12891;

    protected class_2828(double x, double y, double z, boolean changePosition, boolean onGround) {
        this.field_12889 = x;
        this.field_12886 = y;
        this.field_12884 = z;
        this.field_29179 = changePosition;
        this.field_12891 = onGround;
    }

    public double method_12268(double current) { return field_29179 ? field_12886 : current; }
    public boolean method_12273() { return field_12891; }

    public static class class_2829 extends class_2828 {
        public class_2829(double x, double y, double z, boolean onGround, boolean horizontalCollision) {
            super(x, y, z, true, onGround);
        }
    }
}

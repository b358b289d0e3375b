// Stand-in for Minecraft 1.21.3's EntityStatusS2CPacket.
package net.minecraft;

/**
 * Entity lookup casts the world to the client world; the game accepts any world.
 */
public class class_2663 implements class_2596<Object> {
    private final int entityId;
    private final byte status;

    public class_2663(class_1297 entity, byte status) {
        this.entityId = entity.method_5628();
        this.status = status;
    }

    public class_1297 method_11469(class_1937 world) { return ((class_638) world).method_8469(entityId); }
    public byte method_11470() { return status; }
}

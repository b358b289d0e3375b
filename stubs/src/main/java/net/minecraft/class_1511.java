// Stand-in for Minecraft 1.21.3's EndCrystalEntity.
package net.minecraft;

public class class_1511 extends class_1297 {
    public class_1511(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}

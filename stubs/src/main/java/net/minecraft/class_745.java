// Stand-in for Minecraft 1.21.3's OtherClientPlayerEntity: another player the client sees.
package net.minecraft;

public class class_745 extends class_742 {
    public class_745(class_638 world, String name) {
        super(world, name);
    }
}

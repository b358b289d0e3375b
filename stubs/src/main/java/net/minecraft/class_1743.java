// Stand-in for Minecraft 1.21.3's AxeItem.
package net.minecraft;

public class class_1743 extends class_1792 {
    public class_1743(String name) {
        // Every axe here has the same durability and speed, whatever its material, unlike
        // Minecraft.
        super(name, 1, 1561, 8.0f);
    }
}

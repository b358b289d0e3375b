// Stand-in for Minecraft 1.21.3's SnowballItem.
package net.minecraft;

public class class_1823 extends class_1792 {
    public class_1823(String name) {
        super(name, 16, 0, 1.0f);
    }
}

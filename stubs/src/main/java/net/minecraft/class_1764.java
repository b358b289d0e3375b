// Stand-in for Minecraft 1.21.3's CrossbowItem.
package net.minecraft;

public class class_1764 extends class_1792 {
    public class_1764(String name) {
        super(name, 1, 465, 1.0f);
    }
}

// Stand-in for Minecraft 1.21.3's PotionItem.
package net.minecraft;

public class class_1812 extends class_1792 {
    public class_1812(String name) {
        super(name, 1, 0, 1.0f);
    }
}

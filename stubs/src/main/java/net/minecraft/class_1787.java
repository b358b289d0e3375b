// Stand-in for Minecraft 1.21.3's FishingRodItem.
package net.minecraft;

public class class_1787 extends class_1792 {
    public class_1787(String name) {
        super(name, 1, 64, 1.0f);
    }
}

// Stand-in for Minecraft 1.21.3's ExperienceBottleItem.
package net.minecraft;

public class class_1779 extends class_1792 {
    public class_1779(String name) {
        super(name, 64, 0, 1.0f);
    }
}

// Stand-in for Minecraft 1.21.3's SwordItem.
package net.minecraft;

public class class_1829 extends class_1792 {
    public class_1829(String name) {
        super(name, 1, 1561, 1.5f);
    }
}

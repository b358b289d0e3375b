// Stand-in for Minecraft 1.21.3's TridentItem.
package net.minecraft;

public class class_1835 extends class_1792 {
    public class_1835(String name) {
        super(name, 1, 250, 1.0f);
    }
}

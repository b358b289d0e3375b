// Stand-in for Minecraft 1.21.3's MaceItem.
package net.minecraft;

public class class_9362 extends class_1792 {
    public class_9362(String name) {
        super(name, 1, 500, 1.0f);
    }
}

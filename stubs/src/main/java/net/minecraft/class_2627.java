// Stand-in for Minecraft 1.21.3's ShulkerBoxBlockEntity.
package net.minecraft;

public class class_2627 extends class_2586 {
    public class_2627(class_2338 pos) {
        super(pos);
    }
}

// Stand-in for Minecraft 1.21.3's HopperBlockEntity.
package net.minecraft;

public class class_2614 extends class_2586 {
    public class_2614(class_2338 pos) {
        super(pos);
    }
}

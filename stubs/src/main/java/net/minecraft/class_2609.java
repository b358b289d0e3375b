// Stand-in for Minecraft 1.21.3's AbstractFurnaceBlockEntity.
package net.minecraft;

public class class_2609 extends class_2586 {
    public class_2609(class_2338 pos) {
        super(pos);
    }
}

// Stand-in for Minecraft 1.21.3's BarrelBlockEntity.
package net.minecraft;

public class class_3719 extends class_2586 {
    public class_3719(class_2338 pos) {
        super(pos);
    }
}

// Stand-in for Minecraft 1.21.3's EnderChestBlockEntity.
package net.minecraft;

public class class_2611 extends class_2586 {
    public class_2611(class_2338 pos) {
        super(pos);
    }
}

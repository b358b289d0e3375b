// Stand-in for Minecraft 1.21.3's DispenserBlockEntity.
package net.minecraft;

public class class_2601 extends class_2586 {
    public class_2601(class_2338 pos) {
        super(pos);
    }
}

// Stand-in for Minecraft 1.21.3's BlockItem: an item that places a block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, String name) {
        super(name, 64, 0, 1.0f);
        this.block = block;
    }

    public class_2248 method_7711() { return block; }
}

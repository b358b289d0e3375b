// Stand-in for Minecraft 1.21.3's EnderPearlItem.
package net.minecraft;

public class class_1776 extends class_1792 {
    public class_1776(String name) {
        super(name, 16, 0, 1.0f);
    }
}

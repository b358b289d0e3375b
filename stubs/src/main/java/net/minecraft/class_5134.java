// Stand-in for Minecraft 1.21.3's EntityAttributes: the attributes the mod names.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_47761 = class_6880.of(new class_1320(0.6));
}

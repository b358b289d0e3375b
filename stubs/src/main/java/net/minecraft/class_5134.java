// Stand-in for Minecraft 1.21.3's EntityAttributes: the attributes the mod names and the player's interaction ranges.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_47758 = class_6880.of(new class_1320(4.5));
    public static final class_6880<class_1320> field_47759 = class_6880.of(new class_1320(3.0));
    public static final class_6880<class_1320> field_47761 = class_6880.of(new class_1320(0.6));
}

// Stand-in for Minecraft 1.21.3's StatusEffects: the effects the mod names.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5915 = class_6880.of(new class_1291("instant_health"));
    public static final class_6880<class_1291> field_5925 = class_6880.of(new class_1291("night_vision"));
    public static final class_6880<class_1291> field_5905 = class_6880.of(new class_1291("invisibility"));
    public static final class_6880<class_1291> field_5912 = class_6880.of(new class_1291("glowing"));
}

// Stand-in for Minecraft 1.21.3's VertexFormats: the formats the mod names.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1592 = new class_293("POSITION");
    public static final class_293 field_1576 = new class_293("POSITION_COLOR");
}

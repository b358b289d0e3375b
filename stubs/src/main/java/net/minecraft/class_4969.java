// Stand-in for Minecraft 1.21.3's RespawnAnchorBlock: holds its CHARGES property.
package net.minecraft;

public class class_4969 {
    public static final class_2758 field_23153 = class_2758.method_11867("charges", 0, 4);
}

// Stand-in for Minecraft 1.21.3's ShaderProgramKeys: the shader programs the mod names.
package net.minecraft;

public class class_10142 {
    public static final class_10156 field_53875 = new class_10156("position");
}

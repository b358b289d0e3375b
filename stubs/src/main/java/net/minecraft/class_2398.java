// Stand-in for Minecraft 1.21.3's ParticleTypes: the particles the mod names.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11220 = new class_2400("minecraft:totem_of_undying");
}

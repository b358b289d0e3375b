// Stand-in for Minecraft 1.21.3's SoundEvents: the sounds the mod names.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14627 = new class_3414("minecraft:entity.experience_orb.pickup");
}

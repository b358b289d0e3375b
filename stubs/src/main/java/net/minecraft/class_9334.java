// Stand-in for Minecraft 1.21.3's DataComponentTypes: the components the mod reads.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
    public static final class_9331<class_10192> field_54196 = new class_9331<>("equippable");
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
}

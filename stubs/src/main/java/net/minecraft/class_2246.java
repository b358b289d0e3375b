// Stand-in for Minecraft 1.21.3's Blocks: the blocks the mod, its start and tests name.
package net.minecraft;

import java.util.Map;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", 0, true, true, Map.of());
    public static final class_2248 field_10340 = new class_2248("stone", 1.5f, false, false, Map.of());
    public static final class_2248 field_10566 = new class_2248("dirt", 0.5f, false, false, Map.of());
    public static final class_2248 field_10540 = new class_2248("obsidian", 50, false, false, Map.of());
    public static final class_2248 field_9987 = new class_2248("bedrock", -1, false, false, Map.of());
    public static final class_2248 field_10171 = new class_2248("glowstone", 0.3f, false, false, Map.of());
    public static final class_2248 field_10560 = new class_2248("piston", 1.5f, false, false, Map.of());
    public static final class_2248 field_10615 = new class_2248("sticky_piston", 1.5f, false, false, Map.of());
    public static final class_2248 field_10034 = new class_2248("chest", 2.5f, false, false, Map.of());
    public static final class_2248 field_10260 = new class_2248("spawner", 5, false, false, Map.of());
    public static final class_2248 field_22109 = new class_2248("ancient_debris", 30, false, false, Map.of());
    public static final class_2248 field_22423 = new class_2248("crying_obsidian", 50, false, false, Map.of());
    public static final class_2248 field_10603 = new class_2248("shulker_box", 2, false, false, Map.of());
    public static final class_2248 field_10327 = new class_2248("beacon", 3, false, false, Map.of());
    public static final class_2248 field_23152 = new class_2248("respawn_anchor", 50, false, false, Map.of(class_4969.field_23153, 0));
}

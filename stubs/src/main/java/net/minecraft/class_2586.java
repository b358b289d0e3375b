// Stand-in for Minecraft 1.21.3's BlockEntity.
package net.minecraft;

/**
 * Keeps the position as passed, where the game keeps an immutable copy.
 */
public class class_2586 {
    protected final class_2338 field_11867;

    public class_2586(class_2338 pos) {
        this.field_11867 = pos;
    }

    public class_2338 method_11016() { return field_11867; }
}

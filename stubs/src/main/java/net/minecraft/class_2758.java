// Stand-in for Minecraft 1.21.3's IntProperty.
package net.minecraft;

/**
 * No range check; the game rejects a min below 0 or a max not above min.
 */
public class class_2758 extends class_2769<Integer> {
    final int min;
    final int max;

    private class_2758(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }

    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }
}

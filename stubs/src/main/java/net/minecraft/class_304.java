// Stand-in for Minecraft 1.21.3's KeyBinding: a bound key with its pressed state and the presses not yet handled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final class_3675.class_306 key;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.key = new class_3675.class_306(code);
        ALL.add(this);
    }

    public boolean method_1434() { return pressed; }
    public void method_23481(boolean pressed) { this.pressed = pressed; }
    public class_3675.class_306 method_1429() { return key; }

    /** Takes one press counted since the last call, as the game's input handling does each tick. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        // Every binding on the key changes; Minecraft's map updates one binding per key.
        for (class_304 binding : ALL) {
            if (binding.key.equals(key)) binding.method_23481(pressed);
        }
    }

    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : ALL) {
            if (binding.key.equals(key)) binding.timesPressed++;
        }
    }
}

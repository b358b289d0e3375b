// Stand-in for Minecraft 1.21.3's KeyBinding: a bound key with its pressed state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final class_3675.class_306 key;
    private boolean pressed;

    public class_304(String translationKey, int code, String category) {
        this.key = new class_3675.class_306(code);
        ALL.add(this);
    }

    public boolean method_1434() { return pressed; }
    public void method_23481(boolean pressed) { this.pressed = pressed; }
    public class_3675.class_306 method_1429() { return key; }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.key.equals(key)) binding.method_23481(pressed);
        }
    }
}

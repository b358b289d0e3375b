// Stand-in for Minecraft 1.21.3's BowItem.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(String name) {
        super(name, 1, 384, 1.0f);
    }

    public static float method_7722(int useTicks) {
        float f = useTicks / 20.0f;
        f = (f * f + f * 2.0f) / 3.0f;
        return Math.min(f, 1.0f);
    }
}

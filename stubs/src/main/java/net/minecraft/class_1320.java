// Stand-in for Minecraft 1.21.3's EntityAttribute: a named attribute with a default value.
package net.minecraft;

public class class_1320 {
    final double fallback;

    class_1320(double fallback) {
        this.fallback = fallback;
    }
}

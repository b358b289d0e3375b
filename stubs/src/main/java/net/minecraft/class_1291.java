// Stand-in for Minecraft 1.21.3's StatusEffect.
package net.minecraft;

public class class_1291 {
    final String name;

    class_1291(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}

// Stand-in for Minecraft 1.21.3's Block: a block kind with its default state.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    final String name;
    final float hardness;
    final boolean air;
    final boolean replaceable;
    private final class_2680 defaultState;

    public class_2248(String name, float hardness, boolean air, boolean replaceable, Map<class_2769<?>, Comparable<?>> properties) {
        this.name = name;
        this.hardness = hardness;
        this.air = air;
        this.replaceable = replaceable;
        this.defaultState = new class_2680(this, properties);
    }

    public class_2680 method_9564() { return defaultState; }

    @Override
    public String toString() { return "Block{minecraft:" + name + "}"; }
}

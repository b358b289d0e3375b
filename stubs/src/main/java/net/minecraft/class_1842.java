// Stand-in for Minecraft 1.21.3's Potion: a named list of effects.
package net.minecraft;

import java.util.List;

public class class_1842 {
    private final List<class_1293> effects;

    public class_1842(String name, class_1293... effects) {
        this.effects = List.of(effects);
    }

    public List<class_1293> method_8049() { return effects; }
}

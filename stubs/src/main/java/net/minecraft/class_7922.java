// Stand-in for Minecraft 1.21.3's DefaultedRegistry: names registered blocks.
package net.minecraft;

public class class_7922<T> {
    public class_2960 method_10221(T value) {
        // Only blocks work here; the game's registry names any registered value.
        return new class_2960(((class_2248) value).name);
    }
}

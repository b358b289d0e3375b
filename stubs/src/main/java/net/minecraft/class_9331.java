// Stand-in for Minecraft 1.21.3's ComponentType: the key of one item component.
package net.minecraft;

public class class_9331<T> {
    private final String name;

    class_9331(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}

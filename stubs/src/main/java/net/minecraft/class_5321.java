// Stand-in for Minecraft 1.21.3's RegistryKey: names a world.
package net.minecraft;

public class class_5321<T> {
    private final String id;

    private class_5321(String id) {
        this.id = id;
    }

    public static <T> class_5321<T> of(String id) {
        return new class_5321<>(id);
    }

    /**
     * The game's text also names the registry, as ResourceKey[registry / id].
     */
    @Override
    public String toString() { return "ResourceKey[" + id + "]"; }
}

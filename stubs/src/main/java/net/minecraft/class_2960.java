// Stand-in for Minecraft 1.21.3's Identifier.
package net.minecraft;

/**
 * The namespace is always minecraft and the path is never validated, unlike the game's Identifier.
 */
public class class_2960 {
    private final String path;

    public class_2960(String path) {
        this.path = path;
    }

    public String method_12832() { return path; }

    @Override
    public String toString() { return "minecraft:" + path; }
}

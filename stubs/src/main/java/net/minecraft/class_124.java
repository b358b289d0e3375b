// Stand-in for Minecraft 1.21.3's Formatting: the colour codes the mod names.
package net.minecraft;

public enum class_124 {
    field_1075('b'),
    field_1061('c'),
    field_1060('a');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() { return "\u00a7" + code; }
}

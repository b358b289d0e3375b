// Stand-in for Minecraft 1.21.3's ShaderProgramKey: names a shader program.
package net.minecraft;

public class class_10156 {
    private final String name;

    public class_10156(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for Minecraft 1.21.3's BuiltBuffer: the finished vertices of one draw.
package net.minecraft;

import java.util.List;
import org.joml.Vector3f;

public class class_9801 {
    public final class_293.class_5596 mode;
    public final List<Vector3f> vertices;
    public final List<int[]> colors;
    public float[] shaderColor;

    public class_9801(class_293.class_5596 mode, List<Vector3f> vertices, List<int[]> colors) {
        this.mode = mode;
        this.vertices = List.copyOf(vertices);
        this.colors = List.copyOf(colors);
    }
}

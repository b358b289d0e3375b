// Stand-in for Minecraft 1.21.3's BufferBuilder: records each transformed vertex and its colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Ignores the vertex format: each vertex starts white until coloured, where the game's builder
 * writes only the format's elements and rejects a vertex that lacks one.
 */
public class class_287 implements class_4588 {
    private final class_293.class_5596 mode;
    private final List<Vector3f> vertices = new ArrayList<>();
    private final List<int[]> colors = new ArrayList<>();
    private boolean building = true;

    public class_287(class_293.class_5596 mode, class_293 format) {
        this.mode = mode;
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        checkBuilding();
        vertices.add(matrix.transformPosition(x, y, z, new Vector3f()));
        colors.add(new int[] {255, 255, 255, 255});
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        checkBuilding();
        if (vertices.isEmpty()) {
            throw new IllegalStateException("No vertex to colour");
        }
        colors.set(colors.size() - 1, new int[] {red, green, blue, alpha});
        return this;
    }

    public class_9801 method_60800() {
        class_9801 built = method_60794();
        if (built == null) {
            throw new IllegalStateException("BufferBuilder was empty");
        }
        return built;
    }

    public class_9801 method_60794() {
        checkBuilding();
        building = false;
        if (vertices.isEmpty()) {
            return null;
        }
        return new class_9801(mode, vertices, colors);
    }

    private void checkBuilding() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
    }
}

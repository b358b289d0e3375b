// Stand-in for Minecraft 1.21.3's BufferRenderer: records each drawn buffer with the shader colour.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class class_286 {
    public static final List<class_9801> DRAWN = new ArrayList<>();

    public static void method_43433(class_9801 buffer) {
        buffer.shaderColor = RenderSystem.getShaderColor().clone();
        DRAWN.add(buffer);
    }
}

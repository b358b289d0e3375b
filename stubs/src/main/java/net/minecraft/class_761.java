// Stand-in for Minecraft 1.21.3's WorldRenderer: draws the outline of the looked-at block.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import net.fabricmc.loader.impl.MixinDispatcher;
import org.joml.Matrix4f;

public class class_761 {
    /** Private in the game; the mod's access widener opens it. */
    public void method_22712(class_4587 matrices, class_4588 consumer, class_1297 entity, double camX, double camY, double camZ, class_2338 pos, class_2680 state, int color) {
        if (MixinDispatcher.inject(class_761.class, "method_22712", "HEAD", matrices, consumer, entity, camX, camY, camZ, pos, state, color).isCancelled()) return;
        Matrix4f m = matrices.method_23760().method_23761();
        float x = (float) (pos.method_10263() - camX), y = (float) (pos.method_10264() - camY), z = (float) (pos.method_10260() - camZ);
        // This stub always outlines a full unit cube, ignoring state and entity, unlike the game,
        // which traces the block's own outline shape.
        int[][] edges = {{0, 1}, {1, 3}, {3, 2}, {2, 0}, {4, 5}, {5, 7}, {7, 6}, {6, 4}, {0, 4}, {1, 5}, {2, 6}, {3, 7}};
        RenderSystem.setShader(class_10142.field_53875);
        for (int[] e : edges) {
            for (int c : e) {
                consumer.method_22918(m, x + (c & 1), y + ((c >> 2) & 1), z + ((c >> 1) & 1))
                        .method_1336(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24);
            }
        }
    }
}

// Stand-in for Minecraft 1.21.3's Keyboard: delivers key and character events to the screen or the key bindings.
package net.minecraft;

import net.fabricmc.loader.impl.MixinDispatcher;
import org.lwjgl.glfw.GLFW;

/**
 * Ignores the window handle; keys never count presses, and releases never reach a screen, unlike
 * the game.
 */
public class class_309 {
    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        if (MixinDispatcher.inject(class_309.class, "method_1466", "HEAD", window, key, scancode, action, modifiers).isCancelled()) return;
        class_310 client = class_310.method_1551();
        if (client.field_1755 != null) {
            if (action != GLFW.GLFW_RELEASE) client.field_1755.method_25404(key, scancode, modifiers);
        } else {
            class_304.method_1416(new class_3675.class_306(key), action != GLFW.GLFW_RELEASE);
        }
    }

    public void method_1457(long window, int codePoint, int modifiers) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 != null) client.field_1755.method_25400((char) codePoint, modifiers);
    }
}

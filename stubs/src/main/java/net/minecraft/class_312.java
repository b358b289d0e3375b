// Stand-in for Minecraft 1.21.3's Mouse: delivers button and wheel events to the screen, the key bindings or the hotbar.
package net.minecraft;

import net.fabricmc.loader.impl.MixinDispatcher;
import org.lwjgl.glfw.GLFW;

/**
 * Ignores the window handle; the cursor stays at 0, 0 because nothing here moves it, and button
 * releases never reach a screen, where the game tracks the cursor and sends releases.
 */
public class class_312 {
    private double x;
    private double y;

    public void method_1601(long window, int button, int action, int modifiers) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 != null) {
            if (action == GLFW.GLFW_PRESS) client.field_1755.method_25402(x, y, button);
        } else {
            class_304.method_1416(new class_3675.class_306(button), action == GLFW.GLFW_PRESS);
            if (action == GLFW.GLFW_PRESS) class_304.method_1420(new class_3675.class_306(button));
        }
    }

    public void method_1598(long window, double horizontal, double vertical) {
        if (MixinDispatcher.inject(class_312.class, "method_1598", "HEAD", window, horizontal, vertical).isCancelled()) return;
        class_310 client = class_310.method_1551();
        if (client.field_1755 != null) {
            client.field_1755.method_25401(x, y, horizontal, vertical);
        } else if (client.field_1724 != null && vertical != 0) {
            class_1661 inventory = client.field_1724.method_31548();
            inventory.field_7545 = Math.floorMod(inventory.field_7545 - (int) Math.signum(vertical), 9);
        }
    }
}

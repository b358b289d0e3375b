// Stand-in for Minecraft 1.21.3's GameOptions: key bindings and the options the mod reads.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * The view distance range is always 2 to 32 here; the game caps it at 16 on 32-bit or low-memory
 * Java.
 */
public class class_315 {
    public final class_304 field_1881 = new class_304("key.back", GLFW.GLFW_KEY_S, "key.categories.movement");
    public final class_304 field_1903 = new class_304("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement");
    public final class_304 field_1832 = new class_304("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    public final class_304 field_1886 = new class_304("key.attack", GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    public boolean field_1842;
    private final class_7172<Double> gamma = new class_7172<>(0.5, 0.0, 1.0);
    private final class_7172<Integer> fov = new class_7172<>(70, 30, 110);
    private final class_7172<Integer> viewDistance = new class_7172<>(12, 2, 32);

    public class_7172<Double> method_42473() { return gamma; }
    public class_7172<Integer> method_41808() { return fov; }
    public class_7172<Integer> method_42503() { return viewDistance; }
}

// Stand-in for Minecraft 1.21.3's Window: a scaled size, and a real GLFW window opened on first use of the handle.
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

public class class_1041 {
    private final int scaledWidth;
    private final int scaledHeight;
    private long handle;

    public class_1041(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }

    /**
     * The real Window opens its GLFW window when it is built; here it opens only on the first call
     * for the handle.
     */
    public long method_4490() {
        if (handle == 0) {
            open();
        }
        return handle;
    }

    public boolean hasHandle() {
        return handle != 0;
    }

    public void pollEvents() {
        if (handle != 0) {
            GLFW.glfwPollEvents();
        }
    }

    private void open() {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not be initialised (is DISPLAY set to a running X server?)");
        }
        GLFW.glfwDefaultWindowHints();
        // This window has no OpenGL context, unlike the real Window, which opens one.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        GLFW.glfwWindowHint(GLFW.GLFW_FOCUSED, GLFW.GLFW_TRUE);
        long window = GLFW.glfwCreateWindow(scaledWidth, scaledHeight, "Minecraft 1.21.3", 0L, 0L);
        if (window == 0L) {
            throw new IllegalStateException("GLFW could not create a window");
        }
        GLFW.glfwSetKeyCallback(window, (w, key, scancode, action, mods) ->
                class_310.method_1551().field_1774.method_1466(w, key, scancode, action, mods));
        GLFW.glfwSetCharModsCallback(window, (w, codepoint, mods) ->
                class_310.method_1551().field_1774.method_1457(w, codepoint, mods));
        GLFW.glfwSetMouseButtonCallback(window, (w, button, action, mods) ->
                class_310.method_1551().field_1729.method_1601(w, button, action, mods));
        GLFW.glfwSetScrollCallback(window, (w, horizontal, vertical) ->
                class_310.method_1551().field_1729.method_1598(w, horizontal, vertical));
        // Without a window manager nothing places or focuses the window: put it at the top-left
        // corner, give it the keyboard focus and move the pointer onto it, so that key and button
        // presses sent to the display (xdotool) reach it.
        GLFW.glfwSetWindowPos(window, 0, 0);
        GLFW.glfwFocusWindow(window);
        GLFW.glfwSetCursorPos(window, scaledWidth / 2.0, scaledHeight / 2.0);
        GLFW.glfwPollEvents();
        handle = window;
    }
}

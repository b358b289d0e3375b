/*
 * Reads live GLFW press state for the game window. An unbound value of -1 counts as pressed for
 * mouse buttons but not pressed for keys.
 */
package com.elvovel.client.util;

import com.elvovel.client.CloudClient;

import org.lwjgl.glfw.GLFW;

public class KeyUtils {
    public static boolean isMouseButtonPressed(int button) {
        if (button == -1) return true; // No bind set
        long window = CloudClient.MC.method_22683().method_4490();
        return GLFW.glfwGetMouseButton(window, button) == GLFW.GLFW_PRESS;
    }
    
    public static boolean isKeyboardKeyPressed(int key) {
        if (key == -1) return false; // No bind set
        long window = CloudClient.MC.method_22683().method_4490();
        return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
    }
}

// Stand-in for Blaze3D's RenderSystem (Minecraft 1.21.3): keeps the render state the mod sets, no GL.
package com.mojang.blaze3d.systems;

import net.minecraft.class_10156;

public class RenderSystem {
    // Starts as the game's world rendering leaves it: no blending, depth test and culling on.
    private static boolean blend = false;
    private static boolean defaultBlendFunc = false;
    private static boolean depthTest = true;
    private static boolean cull = true;
    private static class_10156 shader;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
        defaultBlendFunc = true;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }

    public static void setShader(class_10156 key) {
        shader = key;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static boolean isDefaultBlendFunc() {
        return defaultBlendFunc;
    }

    public static boolean isDepthTestEnabled() {
        return depthTest;
    }

    public static boolean isCullEnabled() {
        return cull;
    }

    public static class_10156 getShader() {
        return shader;
    }
}

// Stand-in for Minecraft 1.21.3's RenderTickCounter.
package net.minecraft;

public class class_9779 {
    private float tickDelta = 1.0f;

    /**
     * Fixed at 1 here; the game's value changes from frame to frame.
     */
    public float method_60637(boolean ignoreFreeze) { return tickDelta; }
}

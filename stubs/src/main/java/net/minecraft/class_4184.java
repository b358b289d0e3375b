// Stand-in for Minecraft 1.21.3's Camera: placed at the player's eyes, looking where the player looks.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 pos = class_243.field_1353;
    private final Quaternionf rotation = new Quaternionf();

    public class_243 method_19326() { return pos; }
    public Quaternionf method_23767() { return rotation; }

    public void method_19321(class_1297 focused) {
        // Uses the current eye position without tick interpolation, unlike the game.
        pos = focused.method_33571();
        rotation.rotationYXZ((float) Math.PI - focused.method_36454() * (float) (Math.PI / 180), -focused.method_36455() * (float) (Math.PI / 180), 0);
    }
}

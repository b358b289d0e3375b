// Stand-in for Minecraft 1.21.3's SoundInstance.
package net.minecraft;

public interface class_1113 {
    class_3414 sound();
}

// Stand-in for Minecraft 1.21.3's SoundManager: keeps every sound played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    /** Sounds played, for the start and tests to read. */
    public final List<class_3414> played = new ArrayList<>();

    /**
     * This only records the sound and plays nothing.
     */
    public void method_4873(class_1113 sound) {
        played.add(sound.sound());
    }
}

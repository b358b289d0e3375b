// Stand-in for Minecraft 1.21.3's SoundEvent.
package net.minecraft;

public class class_3414 {
    private final String id;

    class_3414(String id) {
        this.id = id;
    }

    @Override
    public String toString() { return id; }
}

// Stand-in for Minecraft 1.21.3's ParticleEffect.
package net.minecraft;

public interface class_2394 {
}

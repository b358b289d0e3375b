// Stand-in for Minecraft 1.21.3's Packet.
package net.minecraft;

public interface class_2596<T> {
}

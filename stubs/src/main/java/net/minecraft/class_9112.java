// Stand-in for Minecraft 1.21.3's CookieStorage: the cookies carried over when a server transfers the player.
package net.minecraft;

public class class_9112 {
}

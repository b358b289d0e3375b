// Stand-in for Minecraft 1.21.3's ConnectScreen: connecting to a server, which here joins its world at once.
package net.minecraft;

public class class_412 {
    public static void method_36877(class_437 screen, class_310 client, class_639 address, class_642 info, boolean quickPlay, class_9112 cookieStorage) {
        client.connect(address, info);
    }
}

// Stand-in for Minecraft 1.21.3's launcher: loads the mod through Fabric, joins a small world, plays a little and saves the HUD and the ClickGui as PNG files.
package net.minecraft.client.main;

import java.io.File;
import javax.imageio.ImageIO;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_745;
import org.lwjgl.glfw.GLFW;

public class Main {
    public static void main(String[] args) throws Exception {
        // Unlike the game's launcher, the first argument names the folder the PNG files go to.
        File out = new File(args.length > 0 ? args[0] : "target/start");
        out.mkdirs();
        class_310 client = class_310.method_1551();
        FabricLoaderImpl.load();
        joinSmallWorld(client);

        // Sprint (G), Full Bright (H) and AutoTotem (V) by their default keys.
        for (int key : new int[]{GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_V}) {
            press(client, key);
        }
        // Two seconds at the game's pace, a tick and a frame every 50 ms, so the HUD has a second of frames to count.
        for (int i = 0; i < 40; i++) {
            client.method_1574();
            client.method_1523(true);
            Thread.sleep(50);
        }
        ImageIO.write(client.lastFrame.getImage(), "png", new File(out, "hud.png"));

        press(client, GLFW.GLFW_KEY_RIGHT_SHIFT);
        client.method_1574();
        client.method_1523(true);
        ImageIO.write(client.lastFrame.getImage(), "png", new File(out, "clickgui.png"));

        System.out.println("Offhand: " + client.field_1724.method_6079() + ", sprinting: " + client.field_1724.method_5624()
                + ", gamma: " + client.field_1690.method_42473().method_41753());
        System.out.println("Chat:");
        client.chatLines.forEach(line -> System.out.println("  " + line));
        System.out.println("Wrote " + new File(out, "hud.png") + " and " + new File(out, "clickgui.png"));
    }

    private static void press(class_310 client, int key) {
        client.field_1774.method_1466(0L, key, 0, GLFW.GLFW_PRESS, 0);
        client.field_1774.method_1466(0L, key, 0, GLFW.GLFW_RELEASE, 0);
    }

    /** A stone floor with a chest, another player, a zombie and a pig; a totem in the inventory. */
    private static void joinSmallWorld(class_310 client) {
        client.joinWorld("Steve");
        class_638 world = client.field_1687;
        for (int x = -8; x < 8; x++) {
            for (int z = -8; z < 8; z++) world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
        }
        world.method_8501(new class_2338(2, 64, -3), class_2246.field_10034.method_9564());
        world.method_8438(new class_2595(new class_2338(2, 64, -3)));
        client.field_1724.method_5814(0.5, 64, 0.5);
        client.field_1724.method_36457(20);
        client.field_1724.method_31548().method_5447(0, new class_1799(class_1802.field_8802));
        client.field_1724.method_31548().method_5447(12, new class_1799(class_1802.field_8288));

        class_745 other = new class_745(world, "Alex");
        other.method_5814(3.5, 64, -2.5);
        world.method_53875(other);
        class_1588 zombie = new class_1588(class_1299.field_6051, world);
        zombie.method_5814(-3.5, 64, -4.5);
        world.method_53875(zombie);
        class_1296 pig = new class_1296(class_1299.field_6093, world);
        pig.method_5814(-2.5, 64, 3.5);
        world.method_53875(pig);
    }
}

// Stand-in for Minecraft 1.21.3's MinecraftClient: the game client singleton, its tick and its frame.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public class_437 field_1755;
    public class_636 field_1761;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    public final class_761 field_1769 = new class_761();
    public final class_309 field_1774 = new class_309();
    public final class_312 field_1729 = new class_312();
    /** Chat lines shown to the player, for the start and tests to read. */
    public final List<String> chatLines = new ArrayList<>();
    /** The last frame drawn by {@link #method_1523}. */
    public class_332 lastFrame;
    private final class_1041 window = new class_1041(960, 540);
    private final class_1144 soundManager = new class_1144();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_9779 tickCounter = new class_9779();
    private class_634 networkHandler;
    private class_642 serverEntry;
    /** The world of each server joined, kept so that connecting to it again joins the same world. */
    private final Map<class_639, class_638> servers = new HashMap<>();
    private String playerName;
    private int fpsCounter;
    private int currentFps;
    private long nextFpsTime = System.nanoTime() / 1_000_000;

    public static class_310 method_1551() { return INSTANCE; }

    public class_1041 method_22683() { return window; }
    public class_1144 method_1483() { return soundManager; }
    public class_634 method_1562() { return networkHandler; }
    public class_642 method_1558() { return serverEntry; }
    public class_4599 method_22940() { return bufferBuilders; }
    public class_9779 method_61966() { return tickCounter; }
    public int method_47599() { return currentFps; }

    /** Joins a fresh, empty overworld on the server at localhost with a local player at the origin. */
    public void joinWorld(String playerName) {
        this.playerName = playerName;
        servers.put(class_639.method_2950("localhost"), new class_638(class_1937.field_25179));
        connect(class_639.method_2950("localhost"), new class_642("Minecraft Server", "localhost"));
    }

    /** Joins the world of the server at the address with a new local player at the origin, as a connection does. */
    void connect(class_639 address, class_642 entry) {
        field_1755 = null;
        field_1765 = null;
        chatLines.clear();
        soundManager.played.clear();
        serverEntry = entry;
        networkHandler = new class_634();
        field_1687 = servers.get(address);
        field_1761 = new class_636();
        field_1724 = new class_746(field_1687, networkHandler, playerName);
        field_1724.method_24830(true);
        field_1687.method_53875(field_1724);
    }

    public void method_18099() {
        if (field_1724 != null) field_1687.method_2945(field_1724.method_5628(), class_1297.class_5529.field_26999);
        serverEntry = null;
        field_1687 = null;
        field_1724 = null;
        field_1761 = null;
        field_1765 = null;
        networkHandler = null;
        method_1507(null);
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        // Null stays null; Minecraft opens the title screen when no world is loaded, or the death
        // screen for a dead player.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public void method_1574() {
        window.pollEvents();
        if (field_1687 != null) {
            for (class_1297 entity : field_1687.method_18112()) entity.method_5773();
            field_1773.method_3190(1.0f);
            field_1761.method_2927();
            if (field_1755 == null) {
                class_3965 blockHit = field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332 ? hit : null;
                while (field_1690.field_1886.method_1436()) {
                    if (field_1765 instanceof class_3966 entityHit) field_1761.method_2918(field_1724, entityHit.method_17782());
                    else if (blockHit != null) field_1761.method_2910(blockHit.method_17777(), blockHit.method_17780());
                }
                if (blockHit != null && field_1690.field_1886.method_1434()) field_1761.method_2902(blockHit.method_17777(), blockHit.method_17780());
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the world pass, the HUD, then the open screen, painted into a new image. */
    public void method_1523(boolean tick) {
        // The tick flag is ignored, so a frame runs no client ticks; Minecraft's render runs them
        // when it is true.
        class_332 context = new class_332(new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_ARGB));
        context.method_25294(0, 0, window.method_4486(), window.method_4502(), 0xFF6B8CBF);
        field_1773.method_3188(tickCounter);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, tickCounter.method_60637(true));
        lastFrame = context;
        // Each second that has passed, the frames counted in it become the FPS, as the game counts them.
        fpsCounter++;
        while (System.nanoTime() / 1_000_000 >= nextFpsTime + 1000) {
            currentFps = fpsCounter;
            nextFpsTime += 1000;
            fpsCounter = 0;
        }
    }

    public void method_1490() {
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(this);
    }
}

package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class HudTest {
    @Test
    void hudShowsWatermarkEnabledModulesFpsAndCoordinates() throws Exception {
        Game.join();
        Game.enable("NoFall");
        Game.enable("Eagle");
        // A frame every 50 ms or more for two seconds: at most 20 fall in the last whole second, plus the one that ends it.
        for (long end = System.nanoTime() + 2_100_000_000L; System.nanoTime() < end; Thread.sleep(50)) MC.method_1523(true);
        MC.method_1523(true);
        int fps = Integer.parseInt(MC.lastFrame.texts.stream().filter(t -> t.startsWith("FPS: ")).findFirst().orElseThrow().substring(5));
        assertTrue(fps > 0 && fps <= 21, "FPS: " + fps);
        assertTrue(MC.lastFrame.texts.containsAll(List.of("Cloud Client v1.0", "Eagle", "NoFall", "XYZ: 0.5 / 64.0 / 0.5")));
        assertFalse(MC.lastFrame.texts.contains("Sprint"));
        MC.field_1724.method_5814(10.5, 64, -3.5);
        MC.method_1523(true);
        assertTrue(MC.lastFrame.texts.contains("XYZ: 10.5 / 64.0 / -3.5"));
    }
}

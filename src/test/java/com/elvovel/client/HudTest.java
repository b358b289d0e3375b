package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class HudTest {
    @Test
    void hudShowsWatermarkEnabledModulesFpsAndCoordinates() {
        Game.join();
        Game.enable("NoFall");
        Game.enable("Eagle");
        MC.method_1523(true);
        assertTrue(MC.lastFrame.texts.containsAll(List.of("Cloud Client v1.0", "Eagle", "NoFall", "FPS: 60", "XYZ: 0.5 / 64.0 / 0.5")));
        assertFalse(MC.lastFrame.texts.contains("Sprint"));
        MC.field_1724.method_5814(10.5, 64, -3.5);
        MC.method_1523(true);
        assertTrue(MC.lastFrame.texts.contains("XYZ: 10.5 / 64.0 / -3.5"));
    }
}

package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class MovementTest {
    @Test
    void noFallSendsOnGroundPacketOnceFallIsLong() {
        class_746 p = Game.join();
        Game.enable("NoFall");
        Game.setting("NoFall", "Mode").setValue(com.elvovel.client.modules.movement.NoFall.Mode.PACKET);
        Game.setting("NoFall", "Distance").setValue(3.0);
        p.method_24830(false);
        p.field_6017 = 2;
        Game.tick(1);
        assertTrue(MC.method_1562().sentPackets.isEmpty());
        p.field_6017 = 4;
        Game.tick(1);
        assertTrue(((class_2828) MC.method_1562().sentPackets.get(0)).method_12273());
        Game.setting("NoFall", "Mode").setValue(com.elvovel.client.modules.movement.NoFall.Mode.SLOW);
        p.method_18800(0, -1, 0);
        Game.tick(1);
        assertEquals(-0.5, p.method_18798().field_1351, 1e-9);
        assertEquals(0, p.field_6017);
    }

    @Test
    void sprintKeyGTogglesSprinting() {
        class_746 p = Game.join();
        Game.setting("Sprint", "Mode").setValue(com.elvovel.client.modules.movement.Sprint.Mode.LEGIT);
        MC.field_1774.method_1466(0L, GLFW.GLFW_KEY_G, 0, GLFW.GLFW_PRESS, 0);
        Game.tick(1);
        assertTrue(Game.module("Sprint").isEnabled());
        assertTrue(p.method_5624());
        MC.field_1774.method_1466(0L, GLFW.GLFW_KEY_G, 0, GLFW.GLFW_PRESS, 0);
        Game.tick(1);
        assertFalse(p.method_5624());
    }

    @Test
    void stepRaisesStepHeightUntilDisabled() {
        class_746 p = Game.join();
        Game.setting("Step", "Height").setValue(1.0);
        Game.enable("Step");
        assertEquals(1.0, p.method_5996(class_5134.field_47761).method_6201());
        Game.setting("Step", "Height").setValue(2.0);
        Game.tick(1);
        assertEquals(2.0, p.method_5996(class_5134.field_47761).method_6201());
        Game.module("Step").disable();
        assertEquals(0.6, p.method_5996(class_5134.field_47761).method_6201());
    }

    @Test
    void scaffoldPlacesBlockUnderPlayerAtEdgeAndExpandsAhead() {
        class_746 p = Game.join();
        Game.give(4, class_1802.field_8831, 10);
        p.method_5814(0.5, 64, 8.5);
        p.method_36456(0);
        Game.setting("Scaffold", "Rotation").setValue(true);
        Game.setting("Scaffold", "Expand").setValue(2);
        Game.enable("Scaffold");
        Game.tick(1);
        for (int z = 8; z <= 10; z++) assertTrue(MC.field_1687.method_8320(new class_2338(0, 63, z)).method_27852(class_2246.field_10566));
        assertEquals(7, p.method_31548().method_5438(4).method_7947());
        assertEquals(0, p.method_31548().field_7545);
        // Tower: jump held in the air over a gap places under the player and lifts it again
        Game.setting("Scaffold", "Expand").setValue(0);
        Game.setting("Scaffold", "Mode").setValue(com.elvovel.client.modules.movement.Scaffold.Mode.TOWER);
        MC.field_1690.field_1903.method_23481(true);
        p.method_5814(0.5, 65.2, 0.5);
        Game.tick(1);
        MC.field_1690.field_1903.method_23481(false);
        assertTrue(MC.field_1687.method_8320(new class_2338(0, 64, 0)).method_27852(class_2246.field_10566));
        assertEquals(0.42, p.method_18798().field_1351, 1e-9);
        Game.setting("Scaffold", "Mode").setValue(com.elvovel.client.modules.movement.Scaffold.Mode.NORMAL);
    }

    @Test
    void autoFireworkUsesRocketWhileHoldingUseWhileGliding() throws Exception {
        class_746 p = Game.join();
        Game.give(38, class_1802.field_8833, 1);
        Game.give(3, class_1802.field_8639, 5);
        Game.setting("Auto Firework", "Only Flying").setValue(true);
        Game.enable("Auto Firework");
        MC.field_1690.field_1904.method_23481(true);
        Game.tick(1);
        assertEquals(5, p.method_31548().method_5438(3).method_7947());
        p.method_24830(false);
        p.method_23669();
        Game.tick(1);
        assertEquals(4, p.method_31548().method_5438(3).method_7947());
        assertEquals(0, p.method_31548().field_7545);
        p.method_24830(true);
        Thread.sleep(250);
        Game.tick(1);
        MC.field_1690.field_1904.method_23481(false);
        assertEquals(4, p.method_31548().method_5438(3).method_7947());
    }

    @Test
    void eagleSneaksWhenWalkingOffEdge() {
        class_746 p = Game.join();
        Game.setting("Eagle", "Edge Distance").setValue(0.5);
        Game.enable("Eagle");
        p.method_18800(0, 0, 0.2);
        Game.tick(1);
        assertFalse(MC.field_1690.field_1832.method_1434());
        p.method_5814(0.5, 64, 7.9);
        Game.tick(1);
        assertTrue(MC.field_1690.field_1832.method_1434());
        p.method_18800(0, 0, 0);
        Game.tick(1);
        assertFalse(MC.field_1690.field_1832.method_1434());
        // The player's own sneak is left alone while standing still
        MC.field_1690.field_1832.method_23481(true);
        Game.tick(1);
        assertTrue(MC.field_1690.field_1832.method_1434());
        MC.field_1690.field_1832.method_23481(false);
        // With Only On Ground off, walking off the edge in the air still sneaks
        Game.setting("Eagle", "Only On Ground").setValue(false);
        p.method_18800(0, 0, 0.2);
        p.method_24830(false);
        Game.tick(1);
        assertTrue(MC.field_1690.field_1832.method_1434());
        Game.setting("Eagle", "Only On Ground").setValue(true);
        Game.module("Eagle").disable();
    }
}

package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1511;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2868;
import net.minecraft.class_745;
import net.minecraft.class_4969;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CombatMacroTest {
    private static final class_2338 FRONT = new class_2338(0, 64, 2);
    private static final class_2338 NEAR = new class_2338(0, 64, 1);

    private static void lookAtFloorAhead() {
        Game.join().method_36457(40);
    }

    private static void withAnchorsLookingAhead() {
        lookAtFloorAhead();
        Game.give(1, class_1802.field_23141, 4);
        Game.give(2, class_1802.field_8801, 8);
    }

    private static class_2680 at(class_2338 pos) {
        return MC.field_1687.method_8320(pos);
    }

    private static int charges(class_2338 pos) {
        return at(pos).method_11654(class_4969.field_23153);
    }

    private static int count(int slot) {
        return MC.field_1724.method_31548().method_5438(slot).method_7947();
    }

    private interface Body {
        void run() throws Exception;
    }

    private static void held(String key, Body body) throws Exception {
        GLFW.glfwFocusWindow(MC.method_22683().method_4490());
        Game.hold(key, true);
        try {
            body.run();
        } finally {
            Game.hold(key, false);
        }
    }

    /** Switches the module on and binds R to it in the ClickGui, so holding R drives it. */
    private static void keyed(String module, Body body) throws Exception {
        Game.enable(module);
        Game.bind(module, GLFW.GLFW_KEY_R);
        try {
            held("r", () -> {
                assertTrue(Game.module(module).isEnabled());
                body.run();
            });
        } finally {
            Game.module(module).setKey(-1);
        }
    }

    @Test
    void keyPearlThrowsPearlOnEveryHoldAndSwitchesBack() throws Exception {
        Game.join();
        Game.give(4, class_1802.field_8634, 6);
        keyed("KeyPearl", () -> {
            Game.tick(4);
            assertEquals(4, count(4));
            assertEquals(0, MC.field_1724.method_31548().field_7545);
            Game.hold("r", false);
            Game.tick(4);
            assertEquals(4, count(4));
            Game.hold("r", true);
            Game.tick(4);
            assertEquals(2, count(4));
        });
    }

    @Test
    void windPearlMacroUsesWindChargeThenPearl() throws Exception {
        lookAtFloorAhead();
        Game.give(1, class_1802.field_49098, 4);
        Game.give(2, class_1802.field_8634, 4);
        keyed("WindPearlMacro", () -> Game.tick(2));
        assertEquals(3, count(1));
        assertEquals(3, count(2));
        assertEquals(0, MC.field_1724.method_31548().field_7545);
    }

    @Test
    void doubleAnchorMacroPlacesAndChargesTwoAnchors() throws Exception {
        withAnchorsLookingAhead();
        keyed("DoubleAnchorMacro", () -> {
            Game.tick(1);
            assertEquals(0, charges(FRONT));
            Game.tick(4);
            assertEquals(1, charges(FRONT));
            Game.tick(8);
            assertEquals(1, charges(NEAR));
            Game.hold("r", false);
            Game.tick(1);
            assertEquals(0, MC.field_1724.method_31548().field_7545); // released: the slot it started from
        });
    }

    @Test
    void doubleAnchorMacroExplodesTheChargedAnchor() throws Exception {
        withAnchorsLookingAhead();
        keyed("DoubleAnchorMacro", () -> Game.tick(18));
        assertTrue(at(NEAR).method_26215());
        assertTrue(MC.field_1687.particles.contains(class_2398.field_11220));
    }

    @Test
    void safeAnchorPlacesChargesShieldsAndExplodes() throws Exception {
        withAnchorsLookingAhead();
        Game.enable("Safe Anchor");
        held("mouse3", () -> {
            Game.tick(2);
            assertEquals(1, charges(FRONT));
            Game.tick(1);
            assertTrue(at(NEAR).method_27852(class_2246.field_10171));
            Game.tick(2);
        });
        assertTrue(at(FRONT).method_26215());
        assertTrue(MC.field_1687.particles.contains(class_2398.field_11220));
        assertEquals(0, MC.field_1724.method_31548().field_7545);
        held("mouse3", () -> Game.tick(2)); // let go while charging the next anchor
        Game.tick(1);
        assertEquals(0, MC.field_1724.method_31548().field_7545);
    }

    @Test
    void crystalMacroPlacesObsidianThenPlacesAndBreaksTheHeldCrystals() throws Exception {
        lookAtFloorAhead();
        Game.give(0, class_1802.field_8301, 1);
        Game.give(3, class_1802.field_8301, 8);
        Game.give(6, class_1802.field_8281, 8);
        MC.field_1724.method_31548().field_7545 = 3;
        Game.enable("Crystal Macro");
        Game.tick(2);
        assertFalse(at(FRONT).method_27852(class_2246.field_10540));
        held("mouse3", () -> {
            Game.tick(1);
            List<Integer> slots = MC.field_1724.field_3944.sentPackets.stream()
                    .map(p -> ((class_2868) p).method_12442()).toList();
            assertEquals(List.of(3, 6, 3), slots); // told each tick, then obsidian and back to the held slot
            assertTrue(at(FRONT).method_27852(class_2246.field_10540));
            assertEquals(7, count(6));
            MC.field_1724.method_36457(20); // up at the new obsidian, then at the crystal on it
            Game.tick(2);
        });
        assertEquals(7, count(3));
        assertEquals(1, count(0));
        assertTrue(MC.field_1761.attacks.get(0) instanceof class_1511);
    }

    @Test
    void crystalMacroPausesWhenAPlayerDies() {
        lookAtFloorAhead();
        Game.give(0, class_1802.field_8301, 8);
        class_745 alex = new class_745(MC.field_1687, "Alex");
        alex.method_6033(0);
        MC.field_1687.method_53875(alex);
        Game.setting("Crystal Macro", "Activate Key").setValue(-1);
        Game.enable("Crystal Macro");
        Game.tick(1);
        Game.setting("Crystal Macro", "Activate Key").setValue(1);
        assertEquals(List.of("§7[CrystalMacro] §aPaused (player death, resuming in 5s)"), MC.chatLines);
        assertTrue(MC.field_1761.attacks.isEmpty());
    }

    @Test
    void anchorMacroPlacesChargesAndExplodes() throws Exception {
        withAnchorsLookingAhead();
        keyed("AnchorMacro", () -> {
            Game.tick(2);
            assertEquals(0, charges(FRONT));
            Game.tick(2);
            assertEquals(1, charges(FRONT));
            assertEquals(7, count(2));
            Game.tick(2);
            assertFalse(at(FRONT).method_27852(class_2246.field_23152));
            assertEquals(3, MC.field_1724.method_31548().field_7545);
            Game.hold("r", false);
            Game.tick(1);
            assertEquals(0, MC.field_1724.method_31548().field_7545); // released: the slot it started from
        });
        assertTrue(MC.field_1687.particles.contains(class_2398.field_11220));
    }
}

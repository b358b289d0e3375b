package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovel.client.gui.ClickGui;
import com.elvovel.client.module.ModuleCategory;

import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CoreTest {
    @Test
    void startRegistersEveryModuleWithDefaultKeys() {
        Game.join();
        assertEquals(76, CloudClient.moduleManager.getModules().size());
        assertEquals(34, CloudClient.moduleManager.getModulesByCategory(ModuleCategory.COMBAT).size());
        assertEquals(GLFW.GLFW_KEY_G, Game.module("Sprint").getKey());
        assertEquals(GLFW.GLFW_KEY_H, Game.module("Full Bright").getKey());
        assertEquals(GLFW.GLFW_KEY_V, Game.module("AutoTotem").getKey());
    }

    @Test
    void heldKeysReachTheGameThroughTheWindow() throws Exception {
        Game.join();
        Game.give(3, class_1802.field_8634, 4);
        Game.enable("KeyPearl");
        Game.module("KeyPearl").setKey(GLFW.GLFW_KEY_R);
        Game.hold("r", true);
        Game.tick(3);
        Game.hold("r", false);
        Game.module("KeyPearl").setKey(-1);
        assertTrue(MC.field_1724.method_31548().method_5438(3).method_7947() < 4);
    }

    @Test
    void rightShiftOpensTheClickGui() {
        Game.join();
        Game.openGui();
        assertInstanceOf(ClickGui.class, MC.field_1755);
    }
}

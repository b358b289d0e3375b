package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import com.elvovel.client.gui.ClickGui;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.ModuleManager;
import com.elvovel.client.modules.movement.NoFall;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import net.minecraft.class_332;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClickGuiTest {
    private ModuleManager original;
    private ClickGui gui;

    private void open() {
        Game.join();
        original = CloudClient.moduleManager;
        CloudClient.moduleManager = new ModuleManager();
        CloudClient.moduleManager.init();
        gui = Game.openGui();
    }

    @AfterEach
    void restore() {
        if (original != null) CloudClient.moduleManager = original;
        MC.method_1507(null);
        new File("cloud-client/config.json").delete();
    }

    private void click(String module, int button) {
        double[] at = Game.row(module);
        gui.method_25402(at[0], at[1], button);
    }

    @Test
    void leftClickTogglesAndRightClickShowsSettings() {
        open();
        click("Sprint", 0);
        assertTrue(Game.module("Sprint").isEnabled());
        click("Sprint", 0);
        assertFalse(Game.module("Sprint").isEnabled());
        MC.method_1523(true);
        assertFalse(MC.lastFrame.texts.contains("Distance"));
        click("NoFall", 1);
        MC.method_1523(true);
        assertTrue(MC.lastFrame.texts.containsAll(List.of("Cancels fall damage.", "Mode", "PACKET", "Distance", "3.0")));
    }

    private static void press(int key) {
        MC.field_1774.method_1466(0L, key, 0, GLFW.GLFW_PRESS, 0);
    }

    @Test
    void middleClickBindsTheNextKeyAndEscapeClearsIt() {
        open();
        click("Eagle", 2);
        MC.method_1523(true);
        assertTrue(MC.lastFrame.texts.contains("Press a key..."));
        press(GLFW.GLFW_KEY_J);
        press(GLFW.GLFW_KEY_ESCAPE);
        press(GLFW.GLFW_KEY_J);
        assertTrue(Game.module("Eagle").isEnabled());
        gui = Game.openGui();
        click("Eagle", 2);
        press(GLFW.GLFW_KEY_ESCAPE);
        assertSame(gui, MC.field_1755);
        assertEquals(-1, Game.module("Eagle").getKey());
    }

    @Test
    void panelClicksChangeBoolIntDoubleEnumAndColourEvenOverAColumn() {
        open();
        click("NoFall", 1);
        gui.method_25402(790, 40, 0);
        gui.method_25402(860, 56, 0);
        assertEquals(NoFall.Mode.SLOW, Game.setting("NoFall", "Mode").getValue());
        assertEquals(3.5, Game.setting("NoFall", "Distance").getValue());
        assertFalse(Game.module("Fake Pay").isEnabled());
        click("Scaffold", 1);
        gui.method_25402(860, 55, 0);
        assertEquals(true, Game.setting("Scaffold", "Rotation").getValue());
        gui.method_25402(930, 55, 0);
        assertEquals(false, Game.setting("Scaffold", "Rotation").getValue());
        gui.method_25402(860, 72, 0);
        assertEquals(1, Game.setting("Scaffold", "Expand").getValue());
        Game.setting("Scaffold", "Expand").setValue(6);
        gui.method_25402(860, 72, 0);
        assertEquals(0, Game.setting("Scaffold", "Expand").getValue());
        click("Hole ESP", 1);
        gui.method_25402(855, 56, 0);
        gui.method_25402(881, 56, 0);
        gui.method_25402(933, 56, 0);
        assertArrayEquals(new int[]{15, 0, 0, 215}, (int[]) Game.setting("Hole ESP", "Color").getValue());
        MC.method_1523(true);
        assertTrue(MC.lastFrame.texts.containsAll(List.of("Color", "15", "0", "215")));
    }

    @Test
    void tooltipIsDrawnOverTheNextColumn() {
        open();
        double[] at = Game.row("Auto GG");
        class_332 ctx = new class_332(new BufferedImage(960, 540, BufferedImage.TYPE_INT_ARGB));
        gui.method_25394(ctx, (int) at[0], (int) at[1], 0);
        assertEquals(0xFF1C2128, ctx.getImage().getRGB(700, (int) at[1] - 16));
    }

    @Test
    void stringSettingEditsWithTypingBackspaceEnterAndEscape() {
        open();
        click("Auto GG", 1);
        gui.method_25402(860, 40, 0);
        gui.method_25400('a', 0);
        gui.method_25400('b', 0);
        MC.method_1523(true);
        assertTrue(MC.lastFrame.texts.contains("GGab|"));
        gui.method_25404(259, 0, 0);
        gui.method_25404(257, 0, 0);
        assertEquals("GGa", Game.setting("Auto GG", "Message").getValue());
        gui.method_25402(860, 40, 0);
        gui.method_25400('x', 0);
        gui.method_25404(256, 0, 0);
        assertEquals("GGa", Game.setting("Auto GG", "Message").getValue());
        assertSame(gui, MC.field_1755);
        gui.method_25404(256, 0, 0);
        assertNull(MC.field_1755);
    }

    @Test
    void wheelScrollsCombatColumn() {
        open();
        List<Module> combat = CloudClient.moduleManager.getModulesByCategory(ModuleCategory.COMBAT);
        gui.method_25402(65, 509, 0);
        assertTrue(combat.get(30).isEnabled());
        for (int i = 0; i < 4; i++) gui.method_25401(65, 100, 0, -1);
        gui.method_25402(65, 509, 0);
        assertTrue(combat.get(33).isEnabled());
    }
}

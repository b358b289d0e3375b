package com.elvovel.client;

import static org.junit.jupiter.api.Assertions.*;

import com.elvovel.client.config.Config;
import com.elvovel.client.gui.ClickGui;
import com.elvovel.client.module.ModuleManager;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.modules.movement.Scaffold;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ConfigTest {
    private static final File FILE = new File("cloud-client/config.json");
    private ModuleManager original;

    private void restart(boolean load) {
        if (original == null) original = CloudClient.moduleManager;
        CloudClient.moduleManager = new ModuleManager();
        CloudClient.moduleManager.init();
        if (load) Config.load();
    }

    @AfterEach
    void restore() {
        if (original != null) CloudClient.moduleManager = original;
        FILE.delete();
    }

    private static void click(ClickGui gui, String module, int button) {
        double[] at = Game.row(module);
        gui.method_25402(at[0], at[1], button);
    }

    @Test
    void changesMadeInClickGuiSurviveRestart() {
        Game.join();
        restart(false);
        ClickGui gui = Game.openGui();
        click(gui, "Sprint", 0);
        click(gui, "Scaffold", 1);
        gui.method_25402(860, 40, 0);
        gui.method_25402(930, 55, 0);
        gui.method_25402(860, 72, 0);
        click(gui, "NoFall", 1);
        gui.method_25402(860, 56, 0);
        click(gui, "Auto GG", 1);
        gui.method_25402(860, 40, 0);
        for (char c : " wp".toCharArray()) gui.method_25400(c, 0);
        gui.method_25404(257, 0, 0);
        Game.module("Step").setKey(GLFW.GLFW_KEY_J);
        Game.<int[]>setting("Block ESP", "Color").setValue(new int[]{1, 2, 3, 4});
        gui.method_25404(256, 0, 0);
        assertTrue(FILE.exists());
        restart(true);
        assertTrue(Game.module("Sprint").isEnabled());
        assertEquals(Scaffold.Mode.TOWER, Game.setting("Scaffold", "Mode").getValue());
        assertEquals(false, Game.setting("Scaffold", "Rotation").getValue());
        assertEquals(1, Game.setting("Scaffold", "Expand").getValue());
        assertEquals(3.5, Game.setting("NoFall", "Distance").getValue());
        assertEquals("GG wp", Game.setting("Auto GG", "Message").getValue());
        assertEquals(GLFW.GLFW_KEY_J, Game.module("Step").getKey());
        assertEquals(0x04010203, ((ColorSetting) Game.<int[]>setting("Block ESP", "Color")).toHex());
    }

    @Test
    void stoppingTheGameWritesTheConfig() throws Exception {
        Game.join();
        Game.enable("Eagle");
        Game.MC.method_1490();
        JsonObject saved = JsonParser.parseString(Files.readString(FILE.toPath())).getAsJsonObject();
        assertTrue(saved.getAsJsonObject("Eagle").get("enabled").getAsBoolean());
    }

    @Test
    void brokenConfigLeavesDefaults() throws Exception {
        Game.join();
        FILE.getParentFile().mkdirs();
        Files.writeString(FILE.toPath(), "{\"Sprint\": {\"enabled\": true, \"key\": 74, \"settings\": {\"Mode\": \"Om");
        restart(true);
        assertFalse(Game.module("Sprint").isEnabled());
        assertEquals(GLFW.GLFW_KEY_G, Game.module("Sprint").getKey());
        assertEquals(3.0, Game.setting("NoFall", "Distance").getValue());
    }
}

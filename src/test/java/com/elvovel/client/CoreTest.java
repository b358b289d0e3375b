package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovel.client.gui.ClickGui;
import com.elvovel.client.module.ModuleCategory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.impl.MixinDispatcher;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.Inject;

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

    /** The game runs in intermediary names: each handler's readable target is found through the refmap. */
    @Test
    void loadingResolvesEveryMixinHandlerThroughTheRefmap() throws Exception {
        Game.join();
        JsonObject config = json(json("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        JsonObject refmap = json(config.get("refmap").getAsString()).getAsJsonObject("mappings");
        for (JsonElement name : config.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null) continue;
                String target = refmap.getAsJsonObject(mixin.getName().replace('.', '/')).get(inject.method()[0]).getAsString();
                assertTrue(target.matches("Lnet/minecraft/class_\\d+;method_\\d+\\(.*"), target);
                assertEquals(target, MixinDispatcher.RESOLVED.get(handler));
            }
        }
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(CoreTest.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)).getAsJsonObject();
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

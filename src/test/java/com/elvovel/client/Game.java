package com.elvovel.client;

import com.elvovel.client.gui.ClickGui;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.Setting;

import java.io.File;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_286;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

/**
 * Starts the game with the mod loaded through fabric.mod.json, and joins a fresh world for each
 * test: a stone floor at y 63, the player at 0.5 64 0.5 on the ground, every module off.
 */
public final class Game {
    public static final class_310 MC = class_310.method_1551();

    public static class_746 join() {
        if (!FabricLoaderImpl.isLoaded()) new File("cloud-client/config.json").delete();
        FabricLoaderImpl.load();
        MC.method_1507(null);
        for (Module module : CloudClient.moduleManager.getModules()) module.disable();
        MC.joinWorld("Steve");
        for (int x = -8; x < 8; x++) {
            for (int z = -8; z < 8; z++) MC.field_1687.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
        }
        MC.field_1724.method_5814(0.5, 64, 0.5);
        class_286.DRAWN.clear();
        class_327.LABELS.clear();
        return MC.field_1724;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) MC.method_1574();
    }

    public static Module module(String name) {
        return CloudClient.moduleManager.getModuleByName(name);
    }

    @SuppressWarnings("unchecked")
    public static <T> Setting<T> setting(String module, String name) {
        for (Setting<?> setting : module(module).getSettings()) {
            if (setting.getName().equals(name)) return (Setting<T>) setting;
        }
        throw new IllegalArgumentException(name);
    }

    public static void give(int slot, net.minecraft.class_1792 item, int count) {
        MC.field_1724.method_31548().method_5447(slot, new class_1799(item, count));
    }

    /** Opens the ClickGui with Right Shift, as a player does. */
    public static ClickGui openGui() {
        MC.field_1774.method_1466(0L, GLFW.GLFW_KEY_RIGHT_SHIFT, 0, GLFW.GLFW_PRESS, 0);
        return (ClickGui) MC.field_1755;
    }

    /** The centre of the module's row in the open ClickGui, scrolling its column down when the row is below the panel. */
    public static double[] row(String name) {
        Module module = module(name);
        ModuleCategory category = module.getCategory();
        List<Module> modules = CloudClient.moduleManager.getModulesByCategory(category);
        int index = modules.indexOf(module);
        int x = 2 + 3 + category.ordinal() * 136 + 60;
        int y = 25 + index * 16;
        if (y + 16 > 516) {
            MC.field_1755.method_25401(x, 100, 0, -10);
            y -= modules.size() * 16 - 492;
        }
        return new double[]{x, y + 8};
    }

    /** Switches a module on with a left click on its row in the ClickGui, then closes the screen. */
    public static void enable(String name) {
        if (!module(name).isEnabled()) {
            ClickGui gui = openGui();
            double[] at = row(name);
            gui.method_25402(at[0], at[1], 0);
            MC.method_1507(null);
        }
    }

    /** Binds a key to a module with a middle click on its row in the ClickGui and a press of the key, then closes the screen. */
    public static void bind(String name, int key) {
        ClickGui gui = openGui();
        double[] at = row(name);
        gui.method_25402(at[0], at[1], 2);
        MC.field_1774.method_1466(0L, key, 0, GLFW.GLFW_PRESS, 0);
        MC.method_1507(null);
    }

    /** Holds a key or mouse button on the real X display through xdotool (e.g. "r", "Shift_L", "mouse3"). */
    public static void hold(String key, boolean down) throws Exception {
        MC.method_22683().method_4490();
        String[] command = key.startsWith("mouse")
                ? new String[]{"xdotool", down ? "mousedown" : "mouseup", key.substring(5)}
                : new String[]{"xdotool", down ? "keydown" : "keyup", key};
        new ProcessBuilder(command).inheritIO().start().waitFor();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            MC.method_22683().pollEvents();
        }
    }
}

// Stand-in for Fabric Loader: reads each fabric.mod.json on the classpath, checks its access widener, registers its mixins and runs its client entrypoints.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import org.objectweb.asm.Type;

public final class FabricLoaderImpl {
    private static boolean started;
    private static volatile boolean loaded;

    private FabricLoaderImpl() {
    }

    public static synchronized void load() {
        if (started) {
            return;
        }
        started = true;
        ClassLoader loader = classLoader();
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    mods.add(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), url.toString()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }

        // Access wideners and all mixins first, so every hook is in place before any entrypoint runs.
        for (JsonObject mod : mods) {
            if (mod.has("accessWidener")) {
                checkAccessWidener(loader, mod.get("accessWidener").getAsString());
            }
            for (String config : strings(mod.get("mixins"), "config")) {
                registerMixinConfig(loader, config);
            }
        }
        for (JsonObject mod : mods) {
            JsonElement entrypoints = mod.get("entrypoints");
            if (entrypoints == null || !entrypoints.isJsonObject()) {
                continue;
            }
            for (String className : strings(entrypoints.getAsJsonObject().get("client"), "value")) {
                runClientEntrypoint(loader, className);
            }
        }
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    private static ClassLoader classLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : FabricLoaderImpl.class.getClassLoader();
    }

    private static void registerMixinConfig(ClassLoader loader, String config) {
        JsonObject json = parse(resource(loader, config), config);
        String pkg = json.has("package") ? json.get("package").getAsString() : "";
        JsonObject refmap = json.has("refmap") ? parse(resource(loader, json.get("refmap").getAsString()), config + " refmap") : null;
        JsonObject injectors = json.has("injectors") ? json.getAsJsonObject("injectors") : new JsonObject();
        int defaultRequire = injectors.has("defaultRequire") ? injectors.get("defaultRequire").getAsInt() : 0;
        List<String> names = new ArrayList<>(strings(json.get("mixins"), null));
        names.addAll(strings(json.get("client"), null));
        for (String name : names) {
            String className = pkg.isEmpty() ? name : pkg + "." + name;
            try {
                MixinDispatcher.register(Class.forName(className, false, loader), refmap, defaultRequire);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mixin class not found: " + className + " (" + config + ")", e);
            }
        }
    }

    private static void runClientEntrypoint(ClassLoader loader, String className) {
        Object instance;
        try {
            Constructor<?> ctor = Class.forName(className, true, loader).getDeclaredConstructor();
            ctor.setAccessible(true);
            instance = ctor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new IllegalStateException("Cannot create entrypoint " + className, cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
        if (!(instance instanceof ClientModInitializer initializer)) {
            throw new IllegalStateException(className + " is not a ClientModInitializer");
        }
        initializer.onInitializeClient();
    }

    /**
     * The game cannot be widened here, so this checks what the widener would do: its header names the intermediary
     * namespace, and each class, method (name and descriptor) or field (name and type) it names exists.
     */
    private static void checkAccessWidener(ClassLoader loader, String path) {
        List<String> lines = resource(loader, path).lines().map(l -> l.replaceAll("#.*", "").trim()).filter(l -> !l.isEmpty()).toList();
        if (lines.isEmpty() || !lines.get(0).matches("accessWidener\\s+v[12]\\s+intermediary")) {
            throw new IllegalStateException(path + " does not start with \"accessWidener v2 intermediary\"");
        }
        for (String line : lines.subList(1, lines.size())) {
            String[] t = line.split("\\s+");
            boolean found = false;
            try {
                Class<?> c = t.length < 3 ? null : Class.forName(t[2].replace('/', '.'), false, loader);
                found = c != null && t[0].matches("(transitive-)?(accessible|extendable|mutable)") && switch (t[1]) {
                    case "class" -> t.length == 3;
                    case "method" -> t.length == 5 && Arrays.stream(c.getDeclaredMethods())
                            .anyMatch(m -> m.getName().equals(t[3]) && Type.getMethodDescriptor(m).equals(t[4]));
                    case "field" -> t.length == 5 && Arrays.stream(c.getDeclaredFields())
                            .anyMatch(f -> f.getName().equals(t[3]) && Type.getDescriptor(f.getType()).equals(t[4]));
                    default -> false;
                };
            } catch (ClassNotFoundException e) {
                // found stays false
            }
            if (!found) {
                throw new IllegalStateException(path + ": no such member in the game: " + line);
            }
        }
    }

    private static String resource(ClassLoader loader, String name) {
        try (InputStream in = loader.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("Not found on the classpath: " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    private static JsonObject parse(String text, String name) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalStateException("Cannot parse " + name, e);
        }
    }

    // Entries of a JSON array, each a string or an object whose `key` member is the string.
    private static List<String> strings(JsonElement element, String key) {
        List<String> out = new ArrayList<>();
        if (element == null || element.isJsonNull()) {
            return out;
        }
        JsonArray array;
        if (element.isJsonArray()) {
            array = element.getAsJsonArray();
        } else {
            array = new JsonArray();
            array.add(element);
        }
        for (JsonElement entry : array) {
            if (entry.isJsonPrimitive()) {
                out.add(entry.getAsString());
            } else if (key != null && entry.isJsonObject() && entry.getAsJsonObject().has(key)) {
                out.add(entry.getAsJsonObject().get(key).getAsString());
            }
        }
        return out;
    }
}

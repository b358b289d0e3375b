// Stand-in for Fabric Loader: reads each fabric.mod.json on the classpath, registers its mixins and runs its client entrypoints.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;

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
                    mods.add(parse(in, url.toString()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }

        // All mixins first, so every hook is in place before any entrypoint runs.
        for (JsonObject mod : mods) {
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
        JsonObject json;
        try (InputStream in = loader.getResourceAsStream(config)) {
            if (in == null) {
                throw new IllegalStateException("Mixin config not found: " + config);
            }
            json = parse(in, config);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read mixin config " + config, e);
        }
        String pkg = json.has("package") ? json.get("package").getAsString() : "";
        List<String> names = new ArrayList<>(strings(json.get("mixins"), null));
        names.addAll(strings(json.get("client"), null));
        for (String name : names) {
            String className = pkg.isEmpty() ? name : pkg + "." + name;
            try {
                MixinDispatcher.register(Class.forName(className, false, loader));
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

    private static JsonObject parse(InputStream in, String name) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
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

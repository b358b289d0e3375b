package com.elvovel.client.config;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.setting.Setting;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Saves and loads each module's enabled state, key and settings in cloud-client/config.json.
 */
public class Config {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = new File("cloud-client/config.json");

    public static void load() {
        if (!FILE.exists()) return;
        try (Reader reader = new FileReader(FILE)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Module module : CloudClient.moduleManager.getModules()) {
                if (!root.has(module.getName())) continue;
                JsonObject entry = root.getAsJsonObject(module.getName());

                if (entry.has("settings")) {
                    JsonObject settings = entry.getAsJsonObject("settings");
                    for (Setting<?> setting : module.getSettings()) {
                        if (settings.has(setting.getName())) {
                            setting.fromJson(toValue(settings.get(setting.getName())));
                        }
                    }
                }
                if (entry.has("key")) module.setKey(entry.get("key").getAsInt());
                if (entry.has("enabled") && entry.get("enabled").getAsBoolean()) module.enable();
            }
        } catch (Exception e) {
            // Missing or unreadable config, defaults stay
        }
    }

    public static void save() {
        JsonObject root = new JsonObject();
        for (Module module : CloudClient.moduleManager.getModules()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("enabled", module.isEnabled());
            entry.addProperty("key", module.getKey());
            JsonObject settings = new JsonObject();
            for (Setting<?> setting : module.getSettings()) {
                settings.add(setting.getName(), toJson(setting.toJson()));
            }
            entry.add("settings", settings);
            root.add(module.getName(), entry);
        }

        FILE.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(FILE)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof JsonElement element) return element;
        if (value instanceof Boolean b) return new JsonPrimitive(b);
        if (value instanceof Number n) return new JsonPrimitive(n);
        return new JsonPrimitive(String.valueOf(value));
    }

    private static Object toValue(JsonElement element) {
        if (element.isJsonObject()) return element.getAsJsonObject();
        if (!element.isJsonPrimitive()) return null;
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) return primitive.getAsNumber();
        return primitive.getAsString();
    }
}

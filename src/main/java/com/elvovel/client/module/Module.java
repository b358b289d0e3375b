package com.elvovel.client.module;

import com.elvovel.client.event.events.ChunkDataEvent;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.setting.Setting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2338;

public class Module {

    private final String name;
    private final String description;
    private final ModuleCategory category;
    private final List<Setting<?>> settings = new ArrayList<>();
    private boolean enabled = false;
    // -1 means no key is bound
    private int key = -1;

    public Module(String name, String description, ModuleCategory category) {
        this.name = name;
        this.description = description;
        this.category = category;
    }

    public void setting(Setting<?> setting) {
        settings.add(setting);
    }

    public List<Setting<?>> getSettings() {
        return settings;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ModuleCategory getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        if (enabled) return;
        enabled = true;
        onEnable();
    }

    public void disable() {
        if (!enabled) return;
        enabled = false;
        onDisable();
    }

    public void toggle() {
        if (enabled) disable();
        else enable();
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    // True for a module that acts while its own key is held, so that key does not toggle it
    public boolean isKeyHeld() {
        return false;
    }

    public void onEnable() {}

    public void onDisable() {}

    public void onTick() {}

    public void onRender(RenderEvent event) {}

    public void onChunkData(ChunkDataEvent event) {}

    public void onAttack(class_1297 target) {}

    public void onAttackBlock(class_2338 pos) {}
}

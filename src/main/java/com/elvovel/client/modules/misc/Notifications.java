/*
 * Prints chat messages through method_7353 for two kinds of event, each behind its own setting:
 * health dropping past 6 and past 3, and UUIDs appearing in or vanishing from the world's player
 * list, with an optional sound. The first tick with a player and world only records the current
 * health and the players present, so neither triggers an alert; enable and disable reset that
 * state so the next tick records again. Later ticks compare against the previous check's health
 * and player set.
 */
package com.elvovel.client.modules.misc;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class Notifications extends Module {

    private final BoolSetting healthAlert = new BoolSetting("HealthAlert", "Show low health warning", true);
    private final BoolSetting playerAlert = new BoolSetting("PlayerAlert", "Alert when player enters render distance", true);
    private final BoolSetting soundAlert = new BoolSetting("SoundAlert", "Play notification sound", true);

    /**
     * UUIDs seen on the previous check, excluding field_1724.
     */
    private final Set<UUID> knownPlayers = new HashSet<>();
    /**
     * Updated only by checkHealth, so while HealthAlert is off it keeps an old value and the first
     * check after turning it back on compares against that.
     */
    private float lastHealth = 20;
    private boolean initialized = false;

    public Notifications() {
        super("Notifications", "Shows notifications for game events", ModuleCategory.MISC);
        setting(healthAlert);
        setting(playerAlert);
        setting(soundAlert);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        if (!initialized) {
            // Initialize known players
            initializeKnownPlayers();
            lastHealth = CloudClient.MC.field_1724.method_6032();
            initialized = true;
            return;
        }

        if (healthAlert.getValue()) {
            checkHealth();
        }

        if (playerAlert.getValue()) {
            checkPlayers();
        }
    }

    @Override
    public void onEnable() {
        initialized = false;
        knownPlayers.clear();
    }

    @Override
    public void onDisable() {
        knownPlayers.clear();
        initialized = false;
    }

    private void initializeKnownPlayers() {
        if (CloudClient.MC.field_1687 == null) return;

        for (class_1657 player : CloudClient.MC.field_1687.method_18456()) {
            if (player != CloudClient.MC.field_1724) {
                knownPlayers.add(player.method_5667());
            }
        }
    }

    private void checkHealth() {
        if (CloudClient.MC.field_1724 == null) return;

        float currentHealth = CloudClient.MC.field_1724.method_6032();
        
        // Only one threshold alerts per tick because of the else-if: a drop from 10 to 2 passes
        // both tests but sends only Low Health, while a later drop from 5 to 2 sends Critical.
        if (currentHealth <= 6 && lastHealth > 6) {
            sendMessage("§c§l[!] Low Health: §r§c" + String.format("%.1f", currentHealth) + " HP");
            playNotificationSound();
        } else if (currentHealth <= 3 && lastHealth > 3) {
            sendMessage("§4§l[!] Critical Health: §r§4" + String.format("%.1f", currentHealth) + " HP");
            playNotificationSound();
        }

        lastHealth = currentHealth;
    }

    private void checkPlayers() {
        if (CloudClient.MC.field_1687 == null) return;

        // Built fresh so the loops below can compare it with knownPlayers before the swap.
        Set<UUID> currentPlayers = new HashSet<>();
        
        for (class_1657 player : CloudClient.MC.field_1687.method_18456()) {
            if (player == CloudClient.MC.field_1724) continue;
            
            UUID uuid = player.method_5667();
            currentPlayers.add(uuid);
            
            if (!knownPlayers.contains(uuid)) {
                String name = player.method_5477().getString();
                sendMessage("§e[+] Player Detected: §f" + name);
                playNotificationSound();
            }
        }

        // Check for players who left
        for (UUID uuid : knownPlayers) {
            // Each departed UUID gives one message without a name or sound, since only UUIDs are
            // stored.
            if (!currentPlayers.contains(uuid)) {
                sendMessage("§7[-] Player Left Render Distance");
            }
        }

        knownPlayers.clear();
        knownPlayers.addAll(currentPlayers);
    }

    private void sendMessage(String message) {
        if (CloudClient.MC.field_1724 != null) {
            CloudClient.MC.field_1724.method_7353(class_2561.method_43470(message), false);
        }
    }

    private void playNotificationSound() {
        if (soundAlert.getValue() && CloudClient.MC.field_1724 != null) {
            // The world is not checked here. Both callers run only after onTick has found it
            // non-null.
            CloudClient.MC.field_1687.method_8396(
                CloudClient.MC.field_1724,
                CloudClient.MC.field_1724.method_24515(),
                class_3417.field_14627,
                class_3419.field_15248,
                1.0f,
                1.0f
            );
        }
    }
}

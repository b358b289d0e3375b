/*
 * Disconnects through method_18099 once the player's health is at or below the Health setting.
 * With AutoReconnect on, it first records the time and the server from method_1558; later ticks
 * wait ReconnectDelay milliseconds and reconnect to that server through class_412.method_36877.
 * The waiting branch returns before the world check, since the reconnect must run after the world
 * is gone. onDisable cancels a pending reconnect but keeps the stored server.
 */
package com.elvovel.client.modules.misc;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_412;
import net.minecraft.class_639;
import net.minecraft.class_642;

public class AutoLog extends Module {

    /**
     * Range 1 to 20 in steps of 0.5; the test is inclusive, so at the default 8 a health of
     * exactly 8.0 already disconnects.
     */
    private final DoubleSetting health = new DoubleSetting("Health", "Health level to disconnect at", 8, 1, 20, 0.5);
    private final BoolSetting autoReconnect = new BoolSetting("AutoReconnect", "Automatically reconnect after disconnecting", false);
    private final IntSetting reconnectDelay = new IntSetting("ReconnectDelay", "Delay before reconnecting in milliseconds", 5000, 1000, 30000, 100);

    private long disconnectTime = 0;
    private boolean waitingToReconnect = false;
    private class_642 server;

    public AutoLog() {
        super("AutoLog", "Automatically disconnects when health is low", ModuleCategory.MISC);
        setting(health);
        setting(autoReconnect);
        setting(reconnectDelay);
    }

    @Override
    public void onTick() {
        // While waiting, the health check is skipped, and the wait runs without a world. Once the
        // delay has passed, e.g. 5000 ms after disconnectTime, it connects to the server left.
        if (waitingToReconnect && autoReconnect.getValue()) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - disconnectTime >= reconnectDelay.getValue()) {
                waitingToReconnect = false;
                // If method_1558 gave null at disconnect, the wait ends with no reconnect.
                if (server != null) class_412.method_36877(CloudClient.MC.field_1755, CloudClient.MC, class_639.method_2950(server.field_3761), server, false, null);
            }
            return;
        }

        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        float playerHealth = CloudClient.MC.field_1724.method_6032();
        
        if (playerHealth <= health.getValue()) {
            doDisconnect();
        }
    }

    @Override
    public void onDisable() {
        waitingToReconnect = false;
    }

    private void doDisconnect() {
        if (CloudClient.MC.field_1687 == null) return;

        disconnectTime = System.currentTimeMillis();
        
        if (autoReconnect.getValue()) {
            waitingToReconnect = true;
            server = CloudClient.MC.method_1558();
        }

        // Disconnect from the world
        CloudClient.MC.method_18099();
    }
}

package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

public class ChestStealer extends Module {

    private final IntSetting delay = new IntSetting("Delay","Milliseconds between clicks",50,0,500,10);
    private final BoolSetting autoClose = new BoolSetting("AutoClose","Close chest when done",true);
    private final BoolSetting filter = new BoolSetting("Filter","Only take valuable items",false);

    private long lastClickTime = 0;
    private int nextSlot = 0;

    public ChestStealer() {
        super("ChestStealer","Quickly takes items from chests", ModuleCategory.PLAYER);
        setting(delay); setting(autoClose); setting(filter);
    }

    @Override
    public void onEnable() {
        nextSlot = 0;
        lastClickTime = 0;
    }

    @Override
    public void onDisable() {
        nextSlot = 0;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1761 == null) return;
        // With no chest open the scan starts again from the first slot of the next chest
        if (!(CloudClient.MC.field_1724.field_7512 instanceof class_1707 screenHandler)) {
            nextSlot = 0;
            return;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < delay.getValue()) return;

        // Check if chest is empty
        int totalSlots = screenHandler.method_17388() * 9;
        boolean allEmpty = true;
        for (int i = 0; i < totalSlots; i++) {
            if (!screenHandler.method_7611(i).method_7677().method_7960()) {
                allEmpty = false;
                break;
            }
        }

        if (allEmpty) {
            if (autoClose.getValue()) {
                CloudClient.MC.field_1724.method_3137();
            }
            disable();
            return;
        }

        // Find next slot with item
        for (int i = nextSlot; i < totalSlots; i++) {
            if (!screenHandler.method_7611(i).method_7677().method_7960()) {
                // Check filter if enabled
                if (filter.getValue() && !isValuable(screenHandler.method_7611(i).method_7677().method_7909())) {
                    continue;
                }

                CloudClient.MC.field_1761.method_2906(
                    screenHandler.field_7763, i, 0, class_1713.field_7794, CloudClient.MC.field_1724
                );
                nextSlot = i + 1;
                lastClickTime = currentTime;
                return;
            }
        }

        // Nothing left to take
        if (autoClose.getValue()) {
            CloudClient.MC.field_1724.method_3137();
        }
        disable();
    }

    private boolean isValuable(class_1792 item) {
        Set<class_1792> valuableItems = new HashSet<>();
        valuableItems.add(class_1802.field_8477);
        valuableItems.add(class_1802.field_8687);
        valuableItems.add(class_1802.field_8695);
        valuableItems.add(class_1802.field_8620);
        valuableItems.add(class_1802.field_22020);
        valuableItems.add(class_1802.field_22021);
        valuableItems.add(class_1802.field_8634);
        valuableItems.add(class_1802.field_8449);
        valuableItems.add(class_1802.field_8545);
        valuableItems.add(class_1802.field_8288);
        valuableItems.add(class_1802.field_8367);
        valuableItems.add(class_1802.field_8463);
        valuableItems.add(class_1802.field_22022);
        valuableItems.add(class_1802.field_22024);
        valuableItems.add(class_1802.field_22025);
        valuableItems.add(class_1802.field_8802);
        valuableItems.add(class_1802.field_8377);
        valuableItems.add(class_1802.field_8556);
        valuableItems.add(class_1802.field_8287);
        valuableItems.add(class_1802.field_8668);
        valuableItems.add(class_1802.field_8894);
        valuableItems.add(class_1802.field_8137);
        valuableItems.add(class_1802.field_8833);
        return valuableItems.contains(item);
    }
}

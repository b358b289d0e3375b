package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1829;

public class InventoryManager extends Module {

    private final IntSetting delay = new IntSetting("Delay","Milliseconds between actions",100,0,500,10);
    private final IntSetting swordSlot = new IntSetting("SwordSlot","Preferred sword slot in hotbar",0,0,8,1);
    private final BoolSetting clearTrash = new BoolSetting("ClearTrash","Drop junk items automatically",true);

    private long lastActionTime = 0;
    private int currentPhase = 0; // 0=trash, 1=hotbar, 2=inventory
    private int sortIndex = 0;

    public InventoryManager() {
        super("InventoryManager","Automatically sorts and manages inventory", ModuleCategory.PLAYER);
        setting(delay); setting(swordSlot); setting(clearTrash);
    }

    @Override
    public void onEnable() {
        currentPhase = 0;
        sortIndex = 0;
        lastActionTime = 0;
    }

    @Override
    public void onDisable() {
        currentPhase = 0;
        sortIndex = 0;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1761 == null) return;
        if (CloudClient.MC.field_1724.field_7512 != CloudClient.MC.field_1724.field_7498) return;

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastActionTime < delay.getValue()) return;

        switch (currentPhase) {
            case 0: // Clean trash, one stack per action until none is left
                if (clearTrash.getValue() && dropTrash()) break;
                currentPhase = 1;
                sortIndex = 0;
                break;
            case 1: // Sort hotbar
                sortHotbar();
                currentPhase = 2;
                break;
            case 2: // Final organization, one item per action until none can move
                if (!sortInventory()) disable();
                break;
        }
        lastActionTime = currentTime;
    }

    private boolean dropTrash() {
        if (CloudClient.MC.field_1724 == null) return false;
        Set<class_1792> trashItems = new HashSet<>();
        trashItems.add(class_1802.field_8511);
        trashItems.add(class_1802.field_8635);
        trashItems.add(class_1802.field_8680);
        trashItems.add(class_1802.field_8323);
        trashItems.add(class_1802.field_8790);
        trashItems.add(class_1802.field_8407);
        trashItems.add(class_1802.field_8428);
        trashItems.add(class_1802.field_8145);
        trashItems.add(class_1802.field_8276);
        trashItems.add(class_1802.field_8606);
        trashItems.add(class_1802.field_8054);
        trashItems.add(class_1802.field_8070);
        trashItems.add(class_1802.field_8777);
        trashItems.add(class_1802.field_8135);
        trashItems.add(class_1802.field_8183);
        trashItems.add(class_1802.field_8729);
        trashItems.add(class_1802.field_8155);
        trashItems.add(class_1802.field_8662);
        trashItems.add(class_1802.field_8434);
        trashItems.add(class_1802.field_8864);

        for (int i = 9; i < 45; i++) {
            if (CloudClient.MC.field_1724.field_7512.method_7611(i).method_7677().method_7960()) continue;
            class_1792 item = CloudClient.MC.field_1724.field_7512.method_7611(i).method_7677().method_7909();
            if (trashItems.contains(item)) {
                CloudClient.MC.field_1761.method_2906(
                    CloudClient.MC.field_1724.field_7512.field_7763, i, 1,
                    class_1713.field_7795, CloudClient.MC.field_1724);
                return true;
            }
        }
        return false;
    }

    private void sortHotbar() {
        if (CloudClient.MC.field_1724 == null) return;
        int swordPos = -1;
        for (int i = 36; i < 45; i++) {
            if (CloudClient.MC.field_1724.field_7512.method_7611(i).method_7677().method_7909() instanceof class_1829) {
                swordPos = i;
                break;
            }
        }
        if (swordPos != -1 && swordPos != 36 + swordSlot.getValue()) {
            CloudClient.MC.field_1761.method_2906(
                CloudClient.MC.field_1724.field_7512.field_7763, swordPos, swordSlot.getValue(),
                class_1713.field_7791, CloudClient.MC.field_1724);
        }
    }

    private boolean sortInventory() {
        if (CloudClient.MC.field_1724 == null) return false;
        for (int i = 9; i < 36; i++) {
            if (CloudClient.MC.field_1724.field_7512.method_7611(i).method_7677().method_7960()) continue;
            for (int j = 36; j < 45; j++) {
                if (CloudClient.MC.field_1724.field_7512.method_7611(j).method_7677().method_7960()) {
                    CloudClient.MC.field_1761.method_2906(
                        CloudClient.MC.field_1724.field_7512.field_7763, i, j - 36,
                        class_1713.field_7791, CloudClient.MC.field_1724);
                    return true;
                }
            }
        }
        return false;
    }
}

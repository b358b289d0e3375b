package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

public class AutoEat extends Module {

    private final IntSetting hungerLevel = new IntSetting("Saturation","Hunger level to start eating",14,0,20,1);
    private final BoolSetting preferredFood = new BoolSetting("PreferredFood","Prefer golden food over regular food",true);

    private boolean wasEating = false;

    public AutoEat() {
        super("AutoEat","Automatically eats when hungry", ModuleCategory.PLAYER);
        setting(hungerLevel);
        setting(preferredFood);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1761 == null) return;

        int foodLevel = CloudClient.MC.field_1724.method_7344().method_7586();

        if (foodLevel <= hungerLevel.getValue()) {
            int foodSlot = findFoodSlot();
            class_1792 offhand = CloudClient.MC.field_1724.method_6079().method_7909();
            if (foodSlot == -1) {
                // Food already in the offhand is still eaten when the hotbar holds none
                if (!isFood(offhand)) return;
            } else if (!isFood(offhand) || getFoodValue(offhand) < getFoodValue(CloudClient.MC.field_1724.method_31548().method_5438(foodSlot).method_7909())) {
                swapToOffhand(foodSlot);
            }

            if (CloudClient.MC.field_1690.field_1904.method_1434()) return;

            CloudClient.MC.field_1690.field_1904.method_23481(true);
            wasEating = true;
        } else if (wasEating) {
            CloudClient.MC.field_1690.field_1904.method_23481(false);
            wasEating = false;
        }
    }

    @Override
    public void onDisable() {
        if (wasEating) {
            CloudClient.MC.field_1690.field_1904.method_23481(false);
            wasEating = false;
        }
    }

    private int findFoodSlot() {
        if (CloudClient.MC.field_1724 == null) return -1;

        int bestSlot = -1;
        int bestValue = -1;

        for (int i = 0; i < 9; i++) {
            class_1792 item = CloudClient.MC.field_1724.method_31548().method_5438(i).method_7909();
            if (isFood(item)) {
                int value = getFoodValue(item);
                if (value > bestValue) {
                    bestValue = value;
                    bestSlot = i;
                }
            }
        }

        return bestSlot;
    }

    private boolean isFood(class_1792 item) {
        class_4174 foodComponent = item.method_57347().method_57829(class_9334.field_50075);
        if (foodComponent == null) return false;

        if (preferredFood.getValue()) {
            return item == class_1802.field_8463 || item == class_1802.field_8367 ||
                   item == class_1802.field_8071 || foodComponent.comp_2491() > 3;
        }

        return true;
    }

    private int getFoodValue(class_1792 item) {
        class_4174 foodComponent = item.method_57347().method_57829(class_9334.field_50075);
        if (foodComponent == null) return 0;

        return foodComponent.comp_2491() + (int)(foodComponent.comp_2492() * 2);
    }

    private void swapToOffhand(int slot) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1761 == null) return;

        CloudClient.MC.field_1761.method_2906(
            CloudClient.MC.field_1724.field_7498.field_7763,
            slot < 9 ? slot + 36 : slot,
            40,
            class_1713.field_7791,
            CloudClient.MC.field_1724
        );
    }
}

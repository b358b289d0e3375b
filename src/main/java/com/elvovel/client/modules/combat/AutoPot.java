package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9334;

public class AutoPot extends Module {
    public AutoPot() {
        super("Auto Pot", "Auto throw health potions when low", ModuleCategory.COMBAT);
        setting(healthThreshold);
        setting(throwCooldown);
    }

    private final DoubleSetting healthThreshold = new DoubleSetting("Health", "Health to throw potion", 10.0, 1.0, 20.0, 0.5);
    private final IntSetting throwCooldown = new IntSetting("Cooldown", "ms between throws", 250, 50, 1000, 50);

    private long lastThrowTime = 0;

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;
        if (CloudClient.MC.field_1724.method_6115()) return;

        if (CloudClient.MC.field_1724.method_6032() > healthThreshold.getValue()) return;

        long now = System.currentTimeMillis();
        if (now - lastThrowTime < throwCooldown.getValue()) return;

        int slot = findHealthPotion();
        if (slot == -1) return;

        int originalSlot = CloudClient.MC.field_1724.method_31548().field_7545;
        float originalPitch = CloudClient.MC.field_1724.method_36455();
        CloudClient.MC.field_1724.method_31548().field_7545 = slot;
        // Look straight down for the throw so the potion splashes on the player
        CloudClient.MC.field_1724.method_36457(89.9f);

        CloudClient.MC.field_1761.method_2919(CloudClient.MC.field_1724, class_1268.field_5808);
        CloudClient.MC.field_1724.method_6104(class_1268.field_5808);

        CloudClient.MC.field_1724.method_31548().field_7545 = originalSlot;
        CloudClient.MC.field_1724.method_36457(originalPitch);
        lastThrowTime = now;
    }

    private int findHealthPotion() {
        if (CloudClient.MC.field_1724 == null) return -1;
        for (int i = 0; i < 9; i++) {
            class_1799 stack = CloudClient.MC.field_1724.method_31548().method_5438(i);
            if (isHealthPotion(stack)) return i;
        }
        return -1;
    }

    private boolean isHealthPotion(class_1799 stack) {
        if (stack.method_7909() != class_1802.field_8436) return false;

        var contents = stack.method_57824(class_9334.field_49651);
        if (contents == null) return false;

        if (contents.comp_2378().isPresent()) {
            var potionEntry = contents.comp_2378().get();
            return potionEntry.comp_349().method_8049().stream()
                    .anyMatch(e -> e.method_5579().equals(class_1294.field_5915));
        }

        return contents.comp_2380().stream()
                .anyMatch(e -> e.method_5579().equals(class_1294.field_5915));
    }

    @Override
    public void onEnable() {
        lastThrowTime = 0;
    }
}

package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3417;

public class ArmorAlert extends Module {

    private final IntSetting threshold = new IntSetting("Threshold", "Armor durability warning %", 20, 1, 50, 1);
    private final BoolSetting soundAlert = new BoolSetting("Sound", "Play sound on alert", true);
    private final BoolSetting chatAlert = new BoolSetting("Chat", "Send chat warning", true);
    private final IntSetting cooldown = new IntSetting("Cooldown", "Alert cooldown (seconds)", 30, 5, 120, 5);

    private long lastAlertTime = 0;

    public ArmorAlert() {
        super("Armor Alert", "Warns when armor durability is low", ModuleCategory.COMBAT);
        setting(threshold);
        setting(soundAlert);
        setting(chatAlert);
        setting(cooldown);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null) return;

        long now = System.currentTimeMillis();
        if (now - lastAlertTime < cooldown.getValue() * 1000L) return;

        for (int i = 0; i < 4; i++) {
            class_1799 stack = CloudClient.MC.field_1724.method_31548().field_7548.get(i);
            if (stack.method_7960()) continue;

            int maxDamage = stack.method_7936();
            // Items without durability (e.g. heads) cannot wear out
            if (maxDamage <= 0) continue;
            int damage = stack.method_7919();
            int durability = maxDamage - damage;
            int percent = (int) ((float) durability / maxDamage * 100f);

            if (percent <= threshold.getValue()) {
                String slotName = getSlotName(i);
                String msg = slotName + " is at " + percent + "% durability!";

                if (chatAlert.getValue() && CloudClient.MC.field_1724 != null) {
                    CloudClient.MC.field_1724.method_7353(class_2561.method_43470("§c[Armor Alert] " + msg), false);
                }

                if (soundAlert.getValue()) {
                    CloudClient.MC.method_1483().method_4873(class_1109.method_4758(class_3417.field_14627, 1.0f));
                }

                lastAlertTime = now;
                return;
            }
        }
    }

    private String getSlotName(int slot) {
        return switch (slot) {
            case 0 -> "Boots";
            case 1 -> "Leggings";
            case 2 -> "Chestplate";
            case 3 -> "Helmet";
            default -> "Unknown";
        };
    }
}

package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.modules.misc.AntiBot;
import com.elvovel.client.util.KeyUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_239;
import net.minecraft.class_3966;

import org.lwjgl.glfw.GLFW;

public class TriggerBot extends Module {
    private final IntSetting cooldown = new IntSetting("Cooldown", "ms between attacks", 120, 50, 500, 10);
    private final IntSetting reactionTime = new IntSetting("Reaction Time", "ms before first attack", 50, 0, 350, 5);
    private final BoolSetting onlySwordAxe = new BoolSetting("Sword/Axe Only", "Only attack with sword or axe", true);
    private final BoolSetting ignorePassive = new BoolSetting("No Passive", "Ignore passive mobs", true);
    private final BoolSetting onlyMouseDown = new BoolSetting("Mouse Hold", "Only attack while holding left click", false);

    private long lastAttackTime = 0;
    private long reactionStart = 0;
    private boolean waitingForReaction = false;
    private class_1297 currentTarget = null;

    public TriggerBot() {
        super("Trigger Bot", "Auto attack when crosshair is on target", ModuleCategory.COMBAT);
        setting(cooldown);
        setting(reactionTime);
        setting(onlySwordAxe);
        setting(ignorePassive);
        setting(onlyMouseDown);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;
        if (CloudClient.MC.field_1724.method_6115()) return;

        // Only attack when left mouse button is held
        if (onlyMouseDown.getValue()) {
            if (!KeyUtils.isMouseButtonPressed(GLFW.GLFW_MOUSE_BUTTON_LEFT)) {
                waitingForReaction = false;
                return;
            }
        }

        class_239 hit = CloudClient.MC.field_1765;
        if (hit == null || hit.method_17783() != class_239.class_240.field_1331) {
            waitingForReaction = false;
            return;
        }

        class_3966 entityHit = (class_3966) hit;
        class_1297 target = entityHit.method_17782();

        if (!isValidTarget(target)) {
            waitingForReaction = false;
            return;
        }

        if (onlySwordAxe.getValue() && !isHoldingWeapon()) return;

        if (!waitingForReaction || target != currentTarget) {
            waitingForReaction = true;
            reactionStart = System.currentTimeMillis();
            currentTarget = target;
        }

        long now = System.currentTimeMillis();
        if (now - reactionStart < reactionTime.getValue()) return;
        if (now - lastAttackTime < cooldown.getValue()) return;

        CloudClient.MC.field_1761.method_2918(CloudClient.MC.field_1724, target);
        CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
        lastAttackTime = now;
        waitingForReaction = false;
    }

    private boolean isValidTarget(class_1297 entity) {
        if (entity == CloudClient.MC.field_1724) return false;
        if (!entity.method_5805()) return false;
        if (entity.method_5767()) return false;
        if (((AntiBot) CloudClient.moduleManager.getModuleByName("AntiBot")).isFlagged(entity)) return false;

        if (entity instanceof class_1657) return true;

        if (ignorePassive.getValue()) {
            if (entity instanceof class_1296) return false;
        }

        return true;
    }

    private boolean isHoldingWeapon() {
        if (CloudClient.MC.field_1724 == null) return false;
        class_1792 item = CloudClient.MC.field_1724.method_6047().method_7909();
        return item instanceof class_1829 || item instanceof class_1743;
    }

    @Override
    public void onEnable() {
        waitingForReaction = false;
        lastAttackTime = 0;
    }
}

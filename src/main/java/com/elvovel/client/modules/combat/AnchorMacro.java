package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.BlockUtil;
import com.elvovel.client.util.InventoryUtils;
import com.elvovel.client.util.KeyUtils;

import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3965;

public class AnchorMacro extends Module {

    private final IntSetting delay = new IntSetting("Delay", "Ticks between actions", 2, 1, 10, 1);

    private int tickCounter = 0;
    private int originalSlot = -1;

    public AnchorMacro() {
        super("AnchorMacro", "Auto place, charge and explode a respawn anchor", ModuleCategory.COMBAT);

        setting(delay);
    }

    @Override
    public boolean isKeyHeld() {
        return true;
    }

    @Override
    public void onEnable() {
        tickCounter = 0;
        originalSlot = -1;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        tickCounter++;
        if (!KeyUtils.isKeyboardKeyPressed(getKey())) {
            // Released: back to the slot it started from
            onDisable();
            return;
        }
        if (tickCounter < delay.getValue()) return;

        if (CloudClient.MC.field_1765 == null || CloudClient.MC.field_1765.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) CloudClient.MC.field_1765;
        class_2338 pos = blockHit.method_17777();

        if (BlockUtil.isRespawnAnchorUncharged(pos)) {
            // Charge
            int glowstoneSlot = InventoryUtils.findInHotbar(class_1802.field_8801);
            if (glowstoneSlot == -1) return;

            switchTo(glowstoneSlot);
            BlockUtil.interactWithBlock(blockHit, false);
        } else if (BlockUtil.isRespawnAnchorCharged(pos)) {
            // Explode with anything but glowstone, which would charge it further
            int explodeSlot = findNonGlowstoneSlot();
            if (explodeSlot == -1) return;

            switchTo(explodeSlot);
            BlockUtil.interactWithBlock(blockHit, false);
        } else {
            // Place
            int anchorSlot = InventoryUtils.findInHotbar(class_1802.field_23141);
            if (anchorSlot == -1) return;

            class_2338 placePos = pos.method_10093(blockHit.method_17780());
            if (!CloudClient.MC.field_1687.method_8320(placePos).method_45474()) return;

            switchTo(anchorSlot);
            class_3965 placeHit = new class_3965(blockHit.method_17784(), blockHit.method_17780(), placePos, false);
            BlockUtil.interactWithBlock(placeHit, false);
        }
        tickCounter = 0;
    }

    private void switchTo(int slot) {
        if (originalSlot == -1) originalSlot = InventoryUtils.getSelectedSlot();
        InventoryUtils.setSelectedSlot(slot);
    }

    private int findNonGlowstoneSlot() {
        // The held slot is tried first
        for (int i = 0; i < 9; i++) {
            int slot = (InventoryUtils.getSelectedSlot() + i) % 9;
            if (!CloudClient.MC.field_1724.method_31548().method_5438(slot).method_31574(class_1802.field_8801)) {
                return slot;
            }
        }
        return -1;
    }

    @Override
    public void onDisable() {
        if (CloudClient.MC.field_1724 != null && originalSlot != -1) {
            InventoryUtils.setSelectedSlot(originalSlot);
        }
        originalSlot = -1;
    }
}

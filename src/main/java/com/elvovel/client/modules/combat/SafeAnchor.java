package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.BlockUtil;
import com.elvovel.client.util.InventoryUtils;
import com.elvovel.client.util.KeyUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3965;

import org.lwjgl.glfw.GLFW;

public class SafeAnchor extends Module {
    private final IntSetting switchDelay = new IntSetting("Switch Delay", "Delay before switching items (ticks)", 0, 0, 10, 1);
    private int phase = 0; // 0=place anchor, 1=charge, 2=protect, 3=explode
    private int delayCounter = 0;
    private int originalSlot = -1;
    private boolean swappedForExplode = false;
    private class_2338 anchorPos = null;

    public SafeAnchor() {
        super("Safe Anchor", "Place anchor, charge, protect, explode", ModuleCategory.COMBAT);
        setting(switchDelay);
    }

    @Override
    public void onEnable() {
        phase = 0;
        delayCounter = 0;
        originalSlot = -1;
        swappedForExplode = false;
        anchorPos = null;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null || CloudClient.MC.field_1755 != null) return;

        // Only trigger on RIGHT CLICK
        if (KeyUtils.isMouseButtonPressed(GLFW.GLFW_MOUSE_BUTTON_RIGHT)) {
            handleRightClick();
        } else {
            onDisable(); // Reset if right-click released
        }
    }

    private void handleRightClick() {
        if (!(CloudClient.MC.field_1765 instanceof class_3965 blockHit)) return;

        // Cancel vanilla use action
        CloudClient.MC.field_1690.field_1904.method_23481(false);

        if (phase == 0) {
            // Place Respawn Anchor
            int anchorSlot = InventoryUtils.findInHotbar(class_1802.field_23141);
            if (anchorSlot == -1) return;

            // Check if the position next to the clicked face is replaceable
            class_2338 placePos = blockHit.method_17777().method_10093(blockHit.method_17780());
            if (!CloudClient.MC.field_1687.method_8320(placePos).method_45474()) return;

            if (originalSlot == -1) originalSlot = InventoryUtils.getSelectedSlot();
            InventoryUtils.setSelectedSlot(anchorSlot);
            
            // Place anchor
            class_3965 placeHit = new class_3965(blockHit.method_17784(), blockHit.method_17780(), placePos, false);
            class_1269 result = CloudClient.MC.field_1761.method_2896(CloudClient.MC.field_1724, class_1268.field_5808, placeHit);
            
            if (result instanceof class_1269.class_9860 success && success.comp_2909() != class_1269.class_9861.field_52426) {
                CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                anchorPos = placePos;
                phase = 1;
                delayCounter = 0;
            }
        } else if (phase == 1) {
            // Switch to Glowstone with delay
            if (delayCounter < switchDelay.getValue()) {
                delayCounter++;
                return;
            }
            
            int glowstoneSlot = InventoryUtils.findInHotbar(class_1802.field_8801);
            if (glowstoneSlot == -1) {
                phase = 0; // Reset if no glowstone
                return;
            }
            
            InventoryUtils.setSelectedSlot(glowstoneSlot);
            
            // Click anchor (cursor anywhere on anchor)
            if (anchorPos != null && CloudClient.MC.field_1687.method_8320(anchorPos).method_27852(class_2246.field_23152)) {
                class_3965 chargeHit = new class_3965(
                    class_243.method_24953(anchorPos),
                    class_2350.field_11036,
                    anchorPos,
                    false
                );
                BlockUtil.interactWithBlock(chargeHit, true);
                phase = 2;
                delayCounter = 0;
            }
        } else if (phase == 2) {
            // Switch to Glowstone and protect with delay
            if (delayCounter < switchDelay.getValue()) {
                delayCounter++;
                return;
            }
            
            if (anchorPos == null) {
                phase = 0;
                return;
            }
            
            // Determine direction from anchor toward player
            class_243 playerPos = CloudClient.MC.field_1724.method_19538();
            class_2350 protDir = getDirectionToward(anchorPos, class_2338.method_49638(playerPos));
            
            // Check if position on the player's side is replaceable
            class_2338 protectPos = anchorPos.method_10093(protDir);
            if (CloudClient.MC.field_1687.method_8320(protectPos).method_45474()) {
                int glowstoneSlot = InventoryUtils.findInHotbar(class_1802.field_8801);
                if (glowstoneSlot == -1) {
                    phase = 0;
                    return;
                }
                
                InventoryUtils.setSelectedSlot(glowstoneSlot);
                
                // Place glowstone between anchor and player
                class_2350 placeSide = getDirectionToward(protectPos, anchorPos);
                class_3965 protectHit = new class_3965(
                    class_243.method_24953(protectPos),
                    placeSide,
                    protectPos,
                    false
                );
                
                class_1269 result = CloudClient.MC.field_1761.method_2896(CloudClient.MC.field_1724, class_1268.field_5808, protectHit);
                if (result instanceof class_1269.class_9860 success && success.comp_2909() != class_1269.class_9861.field_52426) {
                    CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                }
            }
            
            phase = 3;
            delayCounter = 0;
        } else if (phase == 3) {
            // Explode anchor with delay
            if (delayCounter < switchDelay.getValue()) {
                delayCounter++;
                return;
            }
            
            if (anchorPos != null && CloudClient.MC.field_1687.method_8320(anchorPos).method_27852(class_2246.field_23152)) {
                // Only swap to slot 1 once
                if (!swappedForExplode) {
                    InventoryUtils.setSelectedSlot(0); // Slot 1
                    swappedForExplode = true;
                    delayCounter = 0;
                    return;
                }
                
                // Click anchor (cursor anywhere on anchor)
                class_3965 explodeHit = new class_3965(
                    class_243.method_24953(anchorPos),
                    class_2350.field_11036,
                    anchorPos,
                    false
                );
                
                BlockUtil.interactWithBlock(explodeHit, true);
            }
            
            // Switch back to original slot
            if (originalSlot != -1) {
                InventoryUtils.setSelectedSlot(originalSlot);
            }
            
            phase = 0;
            anchorPos = null;
            swappedForExplode = false;
        }
    }
    
    private class_2350 getDirectionToward(class_2338 from, class_2338 to) {
        int dx = to.method_10263() - from.method_10263();
        int dz = to.method_10260() - from.method_10260();
        
        if (Math.abs(dx) > Math.abs(dz)) {
            return dx > 0 ? class_2350.field_11034 : class_2350.field_11039;
        } else if (dz != 0) {
            return dz > 0 ? class_2350.field_11035 : class_2350.field_11043;
        } else {
            return class_2350.field_11043; // Default
        }
    }

    private int findEmptySlot() {
        for (int i = 0; i < 9; i++) {
            if (CloudClient.MC.field_1724.method_31548().method_5438(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDisable() {
        // Restore original slot if still switched
        if (CloudClient.MC.field_1724 != null && originalSlot != -1) {
            InventoryUtils.setSelectedSlot(originalSlot);
        }
        originalSlot = -1;
        swappedForExplode = false;
        phase = 0;
        anchorPos = null;
    }
}

/*
 * Finds and selects hotbar slots 0 to 8 in the client player's inventory; swapToItem chains
 * findInHotbar into setSelectedSlot.
 */
package com.elvovel.client.util;

import com.elvovel.client.CloudClient;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class InventoryUtils {
    /**
     * Returns the lowest matching slot when the item appears more than once, and -1 when it is
     * absent or there is no player.
     */
    public static int findInHotbar(class_1792 item) {
        if (CloudClient.MC.field_1724 == null) return -1;
        
        for (int i = 0; i < 9; i++) {
            class_1799 stack = CloudClient.MC.field_1724.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                return i;
            }
        }
        return -1;
    }
    
    public static void setSelectedSlot(int slot) {
        if (CloudClient.MC.field_1724 == null) return;
        // Slots outside 0 to 8, including -1, are ignored without error.
        if (slot >= 0 && slot < 9) {
            CloudClient.MC.field_1724.method_31548().field_7545 = slot;
        }
    }
    
    public static int getSelectedSlot() {
        // 0 is also a real slot, so callers cannot tell "no player" apart from the first slot.
        if (CloudClient.MC.field_1724 == null) return 0;
        return CloudClient.MC.field_1724.method_31548().field_7545;
    }
    
    public static void swapToItem(class_1792 item) {
        int slot = findInHotbar(item);
        if (slot != -1) {
            // When the item is not found, the selection is left unchanged.
            setSelectedSlot(slot);
        }
    }
}

/*
 * Static helpers that read block states from the client's current world and make the client player
 * use a block. Each method that touches the world or the player first checks it for null, then
 * returns false or does nothing. The two anchor checks share one pattern: they confirm the block
 * type, then read its charge property.
 */
package com.elvovel.client.util;

import com.elvovel.client.CloudClient;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4969;

public class BlockUtil {
    public static boolean isBlockAtPosition(class_2338 pos, class_2248 block) {
        if (CloudClient.MC.field_1687 == null) return false;
        class_2680 state = CloudClient.MC.field_1687.method_8320(pos);
        return state.method_27852(block);
    }
    
    /**
     * This method and isRespawnAnchorUncharged both return false when there is no world or the
     * block is a different one. So a false result here does not mean the anchor is uncharged.
     */
    public static boolean isRespawnAnchorCharged(class_2338 pos) {
        if (CloudClient.MC.field_1687 == null) return false;
        class_2680 state = CloudClient.MC.field_1687.method_8320(pos);
        if (!state.method_27852(class_2246.field_23152)) return false;
        
        // Check charge level
        int charges = state.method_11654(class_4969.field_23153);
        // Any charge of 1 or more counts as charged.
        return charges > 0;
    }
    
    public static boolean isRespawnAnchorUncharged(class_2338 pos) {
        if (CloudClient.MC.field_1687 == null) return false;
        class_2680 state = CloudClient.MC.field_1687.method_8320(pos);
        if (!state.method_27852(class_2246.field_23152)) return false;
        
        int charges = state.method_11654(class_4969.field_23153);
        return charges == 0;
    }
    
    /**
     * Does nothing unless both the player and CloudClient.MC.field_1761 are present; the
     * interaction is aimed at the block in hitResult.
     */
    public static void interactWithBlock(class_3965 hitResult, boolean swapItems) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1761 == null) return;
        
        // Always uses the main hand, regardless of swapItems.
        class_1268 hand = class_1268.field_5808;
        
        // Interact
        class_1269 result = CloudClient.MC.field_1761.method_2896(CloudClient.MC.field_1724, hand, hitResult);
        // The hand swings only on a success whose swing source is not NONE.
        if (result instanceof class_1269.class_9860 success && success.comp_2909() != class_1269.class_9861.field_52426) {
            CloudClient.MC.field_1724.method_6104(hand);
        }
    }
    
    public static class_238 getBlockBox(class_2338 pos) {
        // The box is built straight from the position and needs no world, so it works even when
        // nothing is loaded.
        return new class_238(pos);
    }
}

package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.BlockUtil;
import com.elvovel.client.util.InventoryUtils;
import com.elvovel.client.util.KeyUtils;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1511;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2868;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class CrystalMacro extends Module {
    
    // Settings
    private final IntSetting activateKey = new IntSetting("Activate Key", "Mouse button to activate (1=right, -1=always)", 1, -1, 400, 1);
    private final DoubleSetting placeDelay = new DoubleSetting("Place Delay", "Delay between placing crystals (ticks)", 0.0, 0.0, 20.0, 1.0);
    private final DoubleSetting breakDelay = new DoubleSetting("Break Delay", "Delay between breaking crystals (ticks)", 0.0, 0.0, 20.0, 1.0);
    private final BoolSetting stopOnKill = new BoolSetting("Stop on Kill", "Pause when a player dies nearby", true);
    private final BoolSetting placeObsidian = new BoolSetting("Place Obsidian", "Place obsidian if target isn't obsidian/bedrock", true);
    
    // State variables
    private int placeDelayCounter;
    private int breakDelayCounter;
    private final Set<class_1657> deadPlayers = new HashSet<>();
    private boolean paused = false;
    private long resumeTime = 0;
    
    public CrystalMacro() {
        super("Crystal Macro", "Fast crystal placing and breaking", ModuleCategory.COMBAT);
        
        setting(activateKey);
        setting(placeDelay);
        setting(breakDelay);
        setting(stopOnKill);
        setting(placeObsidian);
    }
    
    @Override
    public void onEnable() {
        resetCounters();
        deadPlayers.clear();
        paused = false;
        resumeTime = 0;
    }
    
    @Override
    public void onDisable() {
        resetCounters();
        deadPlayers.clear();
        paused = false;
        resumeTime = 0;
    }
    
    private void resetCounters() {
        placeDelayCounter = 0;
        breakDelayCounter = 0;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1755 != null) return;
        if (CloudClient.MC.field_1724 == null) return;
        
        updateCounters();
        
        // Check if we're paused due to player death
        if (paused) {
            if (System.currentTimeMillis() >= resumeTime) {
                paused = false;
                sendMessage("Resumed after stop-on-kill");
            }
            if (paused) return;
        }
        
        // Check activation key
        if (!isKeyActive()) return;
        
        // Don't interact if using item
        if (CloudClient.MC.field_1724.method_6115()) return;
        if (CloudClient.MC.field_1724.method_6047().method_7909() != class_1802.field_8301) return;
        // Check for player death if stop-on-kill is enabled
        if (stopOnKill.getValue() && checkForDeadPlayers()) {
            paused = true;
            resumeTime = System.currentTimeMillis() + 5000; // 5 second pause
            sendMessage("Paused (player death, resuming in 5s)");
            return;
        }
        
        // Handle interaction based on what we're looking at
        handleInteraction();
    }
    
    private void updateCounters() {
        if (placeDelayCounter > 0) placeDelayCounter--;
        if (breakDelayCounter > 0) breakDelayCounter--;
    }
    
    private boolean isKeyActive() {
        int key = activateKey.getValue();
    	return key == -1 || KeyUtils.isMouseButtonPressed(key);
    }
    
    private void handleInteraction() {
        class_239 crosshairTarget = CloudClient.MC.field_1765;
        
        if (crosshairTarget instanceof class_3965 blockHit) {
            handleBlockInteraction(blockHit);
        } else if (crosshairTarget instanceof class_3966 entityHit) {
            handleEntityInteraction(entityHit);
        }
    }
    
    private void handleBlockInteraction(class_3965 blockHitResult) {
        if (blockHitResult.method_17783() != class_239.class_240.field_1332) return;
        if (placeDelayCounter > 0) return;
        
        class_2338 blockPos = blockHitResult.method_17777();
        
        // Check if we need to place obsidian first
        boolean isObsidianOrBedrock = BlockUtil.isBlockAtPosition(blockPos, class_2246.field_10540) ||
                                     BlockUtil.isBlockAtPosition(blockPos, class_2246.field_9987);
        
        if (!isObsidianOrBedrock && placeObsidian.getValue()) {
            int obsidianSlot = InventoryUtils.findInHotbar(class_1802.field_8281);
            int crystalSlot = InventoryUtils.findInHotbar(class_1802.field_8301);
            
            if (obsidianSlot == -1 || crystalSlot == -1) return;
            
            // Switch to obsidian and place it
            CloudClient.MC.field_1724.field_3944.method_52787(new class_2868(obsidianSlot));
            BlockUtil.interactWithBlock(blockHitResult, true);

            
            CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
            placeDelayCounter = placeDelay.getValue().intValue();
            
            // Switch back to the held crystals
            CloudClient.MC.field_1724.field_3944.method_52787(new class_2868(InventoryUtils.getSelectedSlot()));
            return;
        }
        
        // Place crystal if target is valid
        if (isObsidianOrBedrock && isValidCrystalPlacement(blockPos)) {
            BlockUtil.interactWithBlock(blockHitResult, true);
            
            placeDelayCounter = placeDelay.getValue().intValue();
        }
    }
    
    private void handleEntityInteraction(class_3966 entityHitResult) {
        if (breakDelayCounter > 0) return;
        
        class_1297 entity = entityHitResult.method_17782();
        if (!(entity instanceof class_1511)) return;
        

        CloudClient.MC.field_1761.method_2918(CloudClient.MC.field_1724, entity);
        CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
        breakDelayCounter = breakDelay.getValue().intValue();
    }
    
    private boolean isValidCrystalPlacement(class_2338 blockPos) {
    	class_2338 up = blockPos.method_10084();
        // Check if position above is air
        if (!CloudClient.MC.field_1687.method_22347(up)) return false;

        
        // Check if area above is clear for crystal
        int x = up.method_10263();
        int y = up.method_10264();
        int z = up.method_10260();
        return CloudClient.MC.field_1687.method_8335(null, new class_238(x, y, z, x + 1, y + 2, z + 1)).isEmpty();
        
    }
    
    private boolean checkForDeadPlayers() {
        if (CloudClient.MC.field_1687 == null) return false;
        
        for (class_1657 player : CloudClient.MC.field_1687.method_18456()) {
            if (player == CloudClient.MC.field_1724) continue;
            
            // Check if player is dead or has been killed
            if ((player.method_29504() || player.method_6032() <= 0) && !deadPlayers.contains(player)) {
                deadPlayers.add(player);
                return true; // New death detected
            }
        }
        
        // Clean up dead players list
        deadPlayers.removeIf(player -> !player.method_29504() && player.method_6032() > 0);
        return false;
    }
    
    private void sendMessage(String msg) {
        if (CloudClient.MC.field_1724 != null) {
            CloudClient.MC.field_1724.method_7353(class_2561.method_43470("§7[CrystalMacro] §a" + msg), false);
        }
    }
}

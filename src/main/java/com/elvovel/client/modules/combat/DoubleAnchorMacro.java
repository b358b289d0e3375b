package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.util.BlockUtil;
import com.elvovel.client.util.InventoryUtils;
import com.elvovel.client.util.KeyUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3965;

public class DoubleAnchorMacro extends Module {

    private final IntSetting chargeDelay = new IntSetting("Charge Delay", "Ticks between charging", 4, 1, 10, 1);
    private final IntSetting explodeDelay = new IntSetting("Explode Delay", "Ticks between exploding", 5, 1, 10, 1);
    private final BoolSetting autoExplode = new BoolSetting("AutoExplode", "Auto explode after charging", true);

    private int tickCounter = 0;
    private int phase = 0; // 0=place first, 1=charge first, 2=place second, 3=charge second, 4=explode, 5=done
    private int originalSlot = -1;

    public DoubleAnchorMacro() {
        super("DoubleAnchorMacro", "Auto place + charge 2 respawn anchors", ModuleCategory.COMBAT);

        setting(chargeDelay);
        setting(explodeDelay);
        setting(autoExplode);
    }

    @Override
    public boolean isKeyHeld() {
        return true;
    }

    @Override
    public void onEnable() {
        tickCounter = 0;
        phase = 0;
        originalSlot = -1;
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        if (!KeyUtils.isKeyboardKeyPressed(getKey())) {
            // Released: back to the slot it started from
            onDisable();
            return;
        }

        if (CloudClient.MC.field_1687.method_27983() != class_1937.field_25179) return;

        tickCounter++;

        
        if (phase == 0) {
            // Find slots
            int anchorSlot = InventoryUtils.findInHotbar(class_1802.field_23141);
            int glowstoneSlot = InventoryUtils.findInHotbar(class_1802.field_8801);
            
            if (anchorSlot == -1 || glowstoneSlot == -1) return;
            
            if (originalSlot == -1) originalSlot = InventoryUtils.getSelectedSlot();
            
            // Place first anchor
            if (CloudClient.MC.field_1765 != null && CloudClient.MC.field_1765.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) CloudClient.MC.field_1765;
                class_2338 pos1 = blockHit.method_17777().method_10093(blockHit.method_17780());
                
                if (CloudClient.MC.field_1687.method_8320(pos1).method_45474()) {
                    InventoryUtils.setSelectedSlot(anchorSlot);
                    class_3965 placeHit = new class_3965(blockHit.method_17784(), blockHit.method_17780(), pos1, false);
                    
                    var result = CloudClient.MC.field_1761.method_2896(CloudClient.MC.field_1724, class_1268.field_5808, placeHit);
                    if (result instanceof class_1269.class_9860 success && success.comp_2909() != class_1269.class_9861.field_52426) {
                        CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                        phase = 1;
                        tickCounter = 0;
                    }
                }
            }
        }
        // Phase 1: Charge first anchor
        else if (phase == 1 && tickCounter >= chargeDelay.getValue()) {
            int glowstoneSlot = InventoryUtils.findInHotbar(class_1802.field_8801);
            if (glowstoneSlot == -1) return;
            
            InventoryUtils.setSelectedSlot(glowstoneSlot);
            if (CloudClient.MC.field_1765 != null && CloudClient.MC.field_1765.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) CloudClient.MC.field_1765;
                BlockUtil.interactWithBlock(blockHit, false);
                
                phase = 2;
                tickCounter = 0;
            }
        }
        // Phase 2: Place second anchor
        else if (phase == 2 && tickCounter >= chargeDelay.getValue()) {
            int anchorSlot = InventoryUtils.findInHotbar(class_1802.field_23141);
            if (anchorSlot == -1) return;
            
            InventoryUtils.setSelectedSlot(anchorSlot);
            if (CloudClient.MC.field_1765 != null && CloudClient.MC.field_1765.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) CloudClient.MC.field_1765;
                class_2338 pos2 = blockHit.method_17777().method_10093(blockHit.method_17780());
                
                if (CloudClient.MC.field_1687.method_8320(pos2).method_45474()) {
                    class_3965 placeHit = new class_3965(blockHit.method_17784(), blockHit.method_17780(), pos2, false);
                    
                    var result = CloudClient.MC.field_1761.method_2896(CloudClient.MC.field_1724, class_1268.field_5808, placeHit);
                    if (result instanceof class_1269.class_9860 success && success.comp_2909() != class_1269.class_9861.field_52426) {
                        CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                        phase = 3;
                        tickCounter = 0;
                    }
                }
            }
        }
        // Phase 3: Charge second anchor
        else if (phase == 3 && tickCounter >= chargeDelay.getValue()) {
            int glowstoneSlot = InventoryUtils.findInHotbar(class_1802.field_8801);
            if (glowstoneSlot == -1) return;
            
            InventoryUtils.setSelectedSlot(glowstoneSlot);
            if (CloudClient.MC.field_1765 != null && CloudClient.MC.field_1765.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) CloudClient.MC.field_1765;
                BlockUtil.interactWithBlock(blockHit, false);
                
                phase = 4;
                tickCounter = 0;
            }
        }
        // Phase 4: Explode
        else if (phase == 4 && tickCounter >= explodeDelay.getValue() && autoExplode.getValue()) {
            phase = 5;
            tickCounter = 0;
            if (CloudClient.MC.field_1765 != null && CloudClient.MC.field_1765.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) CloudClient.MC.field_1765;
                InventoryUtils.setSelectedSlot(originalSlot);
                BlockUtil.interactWithBlock(blockHit, false);
            }
        }
    }

    @Override
    public void onDisable() {
        if (CloudClient.MC.field_1724 != null && originalSlot != -1) {
            InventoryUtils.setSelectedSlot(originalSlot);
        }
        originalSlot = -1;
        phase = 0;
    }
}

package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

public class AutoTool extends Module {

    private final BoolSetting returnToPrevious = new BoolSetting("Return Previous","Switch back when not mining",true);
    private final IntSetting durabilityThreshold = new IntSetting("Durability","Min durability to use tool",10,1,100,1);

    private int previousSlot = -1;

    public AutoTool() {
        super("Auto Tool","Auto switch to best tool when mining",ModuleCategory.PLAYER);
        setting(returnToPrevious);
        setting(durabilityThreshold);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        boolean mining = CloudClient.MC.field_1690.field_1886.method_1434()
            && CloudClient.MC.field_1765 != null
            && CloudClient.MC.field_1765.method_17783() == class_239.class_240.field_1332;

        if (!mining) {
            if (returnToPrevious.getValue() && previousSlot != -1) {
                CloudClient.MC.field_1724.method_31548().field_7545 = previousSlot;
                previousSlot = -1;
            }
            return;
        }

        class_3965 blockHit = (class_3965) CloudClient.MC.field_1765;
        class_2680 state = CloudClient.MC.field_1687.method_8320(blockHit.method_17777());

        if (state.method_26214(CloudClient.MC.field_1687, blockHit.method_17777()) < 0) return;

        int bestSlot = findBestTool(state);
        if (bestSlot != -1 && bestSlot != CloudClient.MC.field_1724.method_31548().field_7545) {
            if (previousSlot == -1) {
                previousSlot = CloudClient.MC.field_1724.method_31548().field_7545;
            }
            CloudClient.MC.field_1724.method_31548().field_7545 = bestSlot;
        }
    }

    private int findBestTool(class_2680 state) {
        int bestSlot = -1;
        float bestScore = 0f;

        for (int i = 0; i < 9; i++) {
            class_1799 stack = CloudClient.MC.field_1724.method_31548().method_5438(i);
            if (stack.method_7960()) continue;

            // Check durability threshold
            if (stack.method_7936() > 0 && stack.method_7936() - stack.method_7919() <= durabilityThreshold.getValue()) continue;

            float score = stack.method_7924(state);
            if (score > bestScore) {
                bestScore = score;
                bestSlot = i;
            }
        }
        return bestSlot;
    }

    @Override
    public void onEnable() { previousSlot = -1; }

    @Override
    public void onDisable() {
        if (CloudClient.MC.field_1724 != null && returnToPrevious.getValue() && previousSlot != -1) {
            CloudClient.MC.field_1724.method_31548().field_7545 = previousSlot;
        }
        previousSlot = -1;
    }
}

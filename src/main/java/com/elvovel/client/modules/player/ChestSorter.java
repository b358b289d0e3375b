package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;

import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class ChestSorter extends Module {

    public ChestSorter() {
        super("Chest Sorter","Auto sort chests when opened",ModuleCategory.PLAYER);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1755 == null) return;

        if (!(CloudClient.MC.field_1724.field_7512 instanceof class_1707 handler)) return;

        int size = handler.method_17388() * 9;

        // Slot by slot: merge a later stack of the same item into a part stack, else bring the
        // later stack with the lowest raw item id forward (empty slots last). One move per tick.
        for (int i = 0; i < size; i++) {
            class_1799 stackI = handler.method_7611(i).method_7677();
            int best = i;
            for (int j = i + 1; j < size; j++) {
                class_1799 stackJ = handler.method_7611(j).method_7677();
                if (stackJ.method_7960()) continue;
                if (class_1799.method_31577(stackI, stackJ) && stackI.method_7947() < stackI.method_7914()) {
                    best = j;
                    break;
                }
                if (order(stackJ) < order(handler.method_7611(best).method_7677())) best = j;
            }
            if (best == i) continue;
            // Pick up the later stack, put it down on slot i (merging or taking slot i's stack),
            // and put what the cursor holds back in the later slot.
            for (int slot : new int[]{best, i, best}) {
                CloudClient.MC.field_1761.method_2906(handler.field_7763, slot, 0, class_1713.field_7790, CloudClient.MC.field_1724);
            }
            return;
        }
    }

    private static int order(class_1799 stack) {
        return stack.method_7960() ? Integer.MAX_VALUE : class_1792.method_7880(stack.method_7909());
    }
}

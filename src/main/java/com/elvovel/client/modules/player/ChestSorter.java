package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.ModuleCategory;

import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;

public class ChestSorter extends com.elvovel.client.module.Module {

    public ChestSorter() {
        super("Chest Sorter","Auto sort chests when opened",ModuleCategory.PLAYER);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1755 == null) return;

        if (!(CloudClient.MC.field_1724.field_7512 instanceof class_1707 handler)) return;

        int rows = handler.method_17388();

        for (int i = 0; i < rows * 9; i++) {
            for (int j = i + 1; j < rows * 9; j++) {
                class_1799 stackI = handler.method_7611(i).method_7677();
                class_1799 stackJ = handler.method_7611(j).method_7677();

                if (!stackI.method_7960() && stackJ.method_7960() && stackI.method_7947() < stackI.method_7914()) {
                    CloudClient.MC.field_1761.method_2906(
                        CloudClient.MC.field_1724.field_7512.field_7763, i, 0,
                        class_1713.field_7790, CloudClient.MC.field_1724
                    );
                    CloudClient.MC.field_1761.method_2906(
                        CloudClient.MC.field_1724.field_7512.field_7763, j, 0,
                        class_1713.field_7790, CloudClient.MC.field_1724
                    );
                    break;
                }
            }
        }
    }
}

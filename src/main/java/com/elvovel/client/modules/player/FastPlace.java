package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_3965;

public class FastPlace extends Module {

    private final IntSetting blocksPerTick = new IntSetting("BlocksPerTick","Number of blocks to place per tick",4,1,20,1);
    private final BoolSetting onlyBlocks = new BoolSetting("OnlyBlocks","Only affect block placement",true);

    private boolean wasPlacing = false;

    public FastPlace() {
        super("FastPlace","Places blocks faster than vanilla",ModuleCategory.PLAYER);
        setting(blocksPerTick); setting(onlyBlocks);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1761 == null) return;
        if (CloudClient.MC.field_1690.field_1886.method_1434()) return;

        boolean rightClick = CloudClient.MC.field_1690.field_1904.method_1434();

        if (rightClick) {
            class_1792 mainHand = CloudClient.MC.field_1724.method_6047().method_7909();

            if (onlyBlocks.getValue() && !(mainHand instanceof class_1747)) return;

            CloudClient.MC.field_1690.field_1904.method_23481(true);

            // Fast placement - multiple clicks per tick
            if (CloudClient.MC.field_1765 instanceof class_3965 blockHit) {
                for (int i = 0; i < blocksPerTick.getValue() - 1; i++) {
                    CloudClient.MC.field_1761.method_2896(
                        CloudClient.MC.field_1724, class_1268.field_5808,
                        blockHit
                    );
                }
            }
            wasPlacing = true;
        } else if (wasPlacing) {
            wasPlacing = false;
        }
    }

    @Override
    public void onDisable() {
        wasPlacing = false;
    }
}

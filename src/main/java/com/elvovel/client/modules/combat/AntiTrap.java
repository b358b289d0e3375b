package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1531;
import net.minecraft.class_1688;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;

public class AntiTrap extends Module {

    private final BoolSetting detectArmorStands = new BoolSetting("ArmorStands", "Detect armor stand traps", true);
    private final BoolSetting detectMinecarts = new BoolSetting("Minecarts", "Detect minecart traps", true);
    private final BoolSetting detectPistons = new BoolSetting("Pistons", "Detect piston traps", true);
    private final IntSetting range = new IntSetting("Range", "Block detection range", 3, 1, 5, 1);

    public AntiTrap() {
        super("AntiTrap", "Auto escape traps", ModuleCategory.COMBAT);
        setting(detectArmorStands);
        setting(detectMinecarts);
        setting(detectPistons);
        setting(range);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;
        if (CloudClient.MC.field_1755 != null) return;

        class_2338 playerPos = CloudClient.MC.field_1724.method_24515();
        int r = range.getValue();

        class_238 searchBox = new class_238(playerPos).method_1014(r);

        if (detectArmorStands.getValue()) {
            List<class_1531> armorStands = CloudClient.MC.field_1687.method_8390(
                class_1531.class, searchBox, e -> true);

            if (!armorStands.isEmpty()) {
                class_1531 target = armorStands.get(0);
                CloudClient.MC.field_1761.method_2918(CloudClient.MC.field_1724, target);
                CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                return;
            }
        }

        if (detectMinecarts.getValue()) {
            List<class_1688> minecarts = CloudClient.MC.field_1687.method_8390(
                class_1688.class, searchBox, e -> true);

            if (!minecarts.isEmpty()) {
                class_1688 target = minecarts.get(0);
                CloudClient.MC.field_1761.method_2918(CloudClient.MC.field_1724, target);
                CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                return;
            }
        }

        if (detectPistons.getValue()) {
            List<class_2338> surrounding = getSurroundingBlocks(playerPos, r);
            for (class_2338 pos : surrounding) {
                class_2248 block = CloudClient.MC.field_1687.method_8320(pos).method_26204();
                if (block == class_2246.field_10560 || block == class_2246.field_10615) {
                    CloudClient.MC.field_1761.method_2902(pos, class_2350.field_11036);
                    CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
                    return;
                }
            }
        }
    }

    private List<class_2338> getSurroundingBlocks(class_2338 center, int range) {
        List<class_2338> blocks = new ArrayList<>();
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;
                    blocks.add(center.method_10069(x, y, z));
                }
            }
        }
        return blocks;
    }
}

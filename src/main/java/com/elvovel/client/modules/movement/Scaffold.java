package com.elvovel.client.modules.movement;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.EnumSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

public class Scaffold extends Module {

    private final EnumSetting<Mode> mode = new EnumSetting<>("Mode", "Scaffold mode.", Mode.NORMAL);
    private final BoolSetting rotation = new BoolSetting("Rotation", "Rotate to face placement direction.",
            true);
    private final IntSetting expand = new IntSetting("Expand", "Place blocks ahead.",
            0, 0, 6, 1);

    public enum Mode {
        NORMAL, TOWER
    }

    public Scaffold() {
        super("Scaffold", "Automatically places blocks under the player.", ModuleCategory.MOVEMENT);
        setting(mode);
        setting(rotation);
        setting(expand);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null || CloudClient.MC.field_1761 == null)
            return;

        int slot = findBlockSlot();
        if (slot == -1) return;

        int prevSlot = CloudClient.MC.field_1724.method_31548().field_7545;
        CloudClient.MC.field_1724.method_31548().field_7545 = slot;
        try {
            placeBlocks();
        } finally {
            CloudClient.MC.field_1724.method_31548().field_7545 = prevSlot;
        }
    }

    private void placeBlocks() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        class_243 playerPos = CloudClient.MC.field_1724.method_19538();
        class_2338 basePos = class_2338.method_49637(playerPos.field_1352, playerPos.field_1351 - 1.0, playerPos.field_1350);

        class_2350 facing = CloudClient.MC.field_1724.method_5735();
        // Tower: while jump is held, each block placed under the player lifts it straight up again
        boolean tower = mode.getValue() == Mode.TOWER && CloudClient.MC.field_1690.field_1903.method_1434()
                && CloudClient.MC.field_1687.method_8320(basePos).method_26215();
        placeAt(basePos);
        if (tower && !CloudClient.MC.field_1687.method_8320(basePos).method_26215()) CloudClient.MC.field_1724.method_6043();

        for (int i = 1; i <= expand.getValue(); i++) {
            class_2338 ahead = basePos.method_10079(facing, i);
            placeAt(ahead);
        }
    }

    private void placeAt(class_2338 pos) {
        if (CloudClient.MC.field_1687 == null || CloudClient.MC.field_1724 == null || CloudClient.MC.field_1761 == null) return;

        class_2680 state = CloudClient.MC.field_1687.method_8320(pos);
        if (!state.method_26215()) return;

        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            class_2680 neighborState = CloudClient.MC.field_1687.method_8320(neighbor);
            if (neighborState.method_26215() || !neighborState.method_26212(CloudClient.MC.field_1687, neighbor)) continue;

            if (rotation.getValue()) {
                lookAt(direction);
            }

                    class_243 hitVec = class_243.method_24953(pos).method_1031(direction.method_10148() * 0.5, direction.method_10164() * 0.5, direction.method_10165() * 0.5);
            class_3965 hitResult = new class_3965(hitVec, direction.method_10153(), neighbor, false);

            CloudClient.MC.field_1761.method_2896(CloudClient.MC.field_1724, class_1268.field_5808, hitResult);
                    CloudClient.MC.field_1724.method_6104(class_1268.field_5808);
            return;
        }
    }

    private void lookAt(class_2350 direction) {
        float yaw = 0;
        float pitch = 0;
        switch (direction) {
            case field_11043 -> { yaw = 180f; pitch = 0f; }
            case field_11035 -> { yaw = 0f; pitch = 0f; }
            case field_11039 -> { yaw = 90f; pitch = 0f; }
            case field_11034 -> { yaw = -90f; pitch = 0f; }
            case field_11036 -> { yaw = CloudClient.MC.field_1724.method_36454(); pitch = -90f; }
            case field_11033 -> { yaw = CloudClient.MC.field_1724.method_36454(); pitch = 90f; }
        }
        CloudClient.MC.field_1724.method_36456(yaw);
        CloudClient.MC.field_1724.method_36457(pitch);
    }

    private int findBlockSlot() {
        if (CloudClient.MC.field_1724 == null) return -1;
        for (int i = 0; i < 9; i++) {
            class_1799 stack = CloudClient.MC.field_1724.method_31548().method_5438(i);
            if (stack.method_7909() instanceof class_1747) {
                return i;
            }
        }
        return -1;
    }
}

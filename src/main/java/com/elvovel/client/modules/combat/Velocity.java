package com.elvovel.client.modules.combat;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.module.setting.EnumSetting;

import net.minecraft.class_243;

public class Velocity extends Module {
    public enum VelocityMode {
        PACKET, SLOW
    }

    private final EnumSetting<VelocityMode> mode = new EnumSetting<>("Mode", "Velocity cancellation method", VelocityMode.PACKET);
    private final DoubleSetting horizontal = new DoubleSetting("Horizontal", "Horizontal knockback multiplier", 0.0, 0.0, 100.0, 1.0);
    private final DoubleSetting vertical = new DoubleSetting("Vertical", "Vertical knockback multiplier", 0.0, 0.0, 100.0, 1.0);

    public Velocity() {
        super("Velocity", "Reduces incoming knockback", ModuleCategory.COMBAT);
        setting(mode);
        setting(horizontal);
        setting(vertical);
    }

    public VelocityMode getMode() {
        return mode.getValue();
    }

    public double getHorizontal() {
        return horizontal.getValue();
    }

    public double getVertical() {
        return vertical.getValue();
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        if (mode.getValue() == VelocityMode.SLOW) {
            // Only while knocked back from a hit, not the player's own motion
            if (CloudClient.MC.field_1724.field_6235 > 0 && CloudClient.MC.field_1724.method_18798().method_1027() > 0) {
                double h = horizontal.getValue() / 100.0;
                double v = vertical.getValue() / 100.0;
                class_243 vel = CloudClient.MC.field_1724.method_18798();
                CloudClient.MC.field_1724.method_18799(vel.method_18805(h, v, h));
            }
        }
    }
}

package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.DoubleSetting;

public class Zoom extends Module {
    private final DoubleSetting zoomLevel = new DoubleSetting("Zoom Level", "FOV multiplier", 4.0, 1.0, 16.0, 0.5);
    
    private double previousFov = 70;
    
    public Zoom() {
        super("Zoom", "Change FOV zoom", ModuleCategory.RENDER);
        setting(zoomLevel);
    }
    
    @Override
    public void onEnable() {
        // Captured once on enable. The default of 70 is only used if onDisable runs before any
        // enable.
        previousFov = CloudClient.MC.field_1690.method_41808().method_41753();
    }
    
    @Override
    public void onDisable() {
        CloudClient.MC.field_1690.method_41808().method_41748((int) previousFov);
    }
    
    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null) return;
        
        if (isEnabled()) {
            // Divides the saved value rather than the current one, so repeated ticks don't
            // compound. 70 / 4 = 17.5 truncates to 17, below the option's range of 30 to 110, which
            // setValue would refuse, so the value is set directly.
            int targetFov = (int) (previousFov / zoomLevel.getValue());
            CloudClient.MC.field_1690.method_41808().field_37868 = targetFov;
        }
    }
    
    public double getZoomMultiplier() {
        return isEnabled() ? zoomLevel.getValue() : 1.0;
    }
}

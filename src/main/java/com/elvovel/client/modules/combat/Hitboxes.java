package com.elvovel.client.modules.combat;

import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.DoubleSetting;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;

public class Hitboxes extends Module {

    private final DoubleSetting expand = new DoubleSetting("Expand", "Hitbox expansion in blocks", 0.1, 0.0, 0.5, 0.05);

    public Hitboxes() {
        super("Hitboxes", "Expands entity hitboxes for easier targeting", ModuleCategory.COMBAT);
        setting(expand);
    }

    public class_238 getExpandedBox(class_1297 entity) {
        if (!isEnabled() || !(entity instanceof class_1309)) return null;
        
        double e = expand.getValue();
        class_238 box = entity.method_5829();
        return box.method_1009(e, e, e);
    }
}

package com.elvovel.client.modules.player;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;

public class NoScrolling extends Module {
    public NoScrolling() {
        super("No Scrolling","Disable hotbar scrolling",ModuleCategory.PLAYER);
    }

    @Override
    public void onTick() {
        if (CloudClient.MC.field_1724 == null) return;
        CloudClient.MC.field_1724.method_31548().field_7545 = CloudClient.MC.field_1724.method_31548().field_7545;
    }
}

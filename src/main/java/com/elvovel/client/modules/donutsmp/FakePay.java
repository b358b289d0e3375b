package com.elvovel.client.modules.donutsmp;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_2561;

public class FakePay extends Module {
    private final IntSetting amount = new IntSetting("Amount", "Fake payment amount", 1000, 1, 1000000, 100);
    private final BoolSetting notifyTarget = new BoolSetting("Notify", "Show fake server broadcast", true);

    public FakePay() {
        super("Fake Pay", "Fakes /pay messages in chat", ModuleCategory.DONUT_SMP);
        setting(amount);
        setting(notifyTarget);
    }

    @Override
    public void onTick() {
    }

    public void interceptPay(String target) {
        if (CloudClient.MC.field_1724 == null) return;

        int amt = amount.getValue();
        String message = "§aYou sent §r$" + String.format("%,d", amt) + " §ato §r" + target + " §asuccessfully!";
        CloudClient.MC.field_1724.method_7353(class_2561.method_43470(message), false);

        if (notifyTarget.getValue()) {
            String serverMsg = "§a[Server] §r" + CloudClient.MC.field_1724.method_5477().getString() + " has paid §r$" + String.format("%,d", amt) + " §ato §r" + target;
            CloudClient.MC.field_1724.method_7353(class_2561.method_43470(serverMsg), false);
        }
    }
}

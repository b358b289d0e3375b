package com.elvovel.client.modules.donutsmp;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.IntSetting;

import net.minecraft.class_327;
import net.minecraft.class_332;

public class FakeScoreboard extends Module {
    private final IntSetting amount = new IntSetting("Amount", "Fake money amount", 1000, 1, 1000000, 100);

    public FakeScoreboard() {
        super("Fake Scoreboard", "Shows a fake money scoreboard", ModuleCategory.DONUT_SMP);
        setting(amount);
    }

    public void render(class_332 context) {
        class_327 textRenderer = CloudClient.MC.field_1772;
        String title = "DonutSMP";
        String money = "Money: $" + String.format("%,d", amount.getValue());

        // Right edge, centred vertically, as the game's sidebar
        int width = Math.max(textRenderer.method_1727(title), textRenderer.method_1727(money)) + 4;
        int right = CloudClient.MC.method_22683().method_4486();
        int left = right - width;
        int top = CloudClient.MC.method_22683().method_4502() / 2 - 10;

        context.method_25294(left, top, right, top + 10, 0x66000000);
        context.method_25294(left, top + 10, right, top + 20, 0x4C000000);
        context.method_25303(textRenderer, title, left + (width - textRenderer.method_1727(title)) / 2, top + 1, 0xFF55FFFF);
        context.method_25303(textRenderer, money, left + 2, top + 11, 0xFF55FF55);
    }
}

package com.elvovel.client;

import com.elvovel.client.config.Config;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.gui.Hud;
import com.elvovel.client.module.ModuleManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_310;

public class CloudClient implements ClientModInitializer {

    public static final class_310 MC = class_310.method_1551();
    public static ModuleManager moduleManager;

    private static final Hud hud = new Hud();

    @Override
    public void onInitializeClient() {
        moduleManager = new ModuleManager();
        moduleManager.init();
        Config.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> moduleManager.tick());
        WorldRenderEvents.LAST.register(context -> moduleManager.onRender(
                new RenderEvent(context.matrixStack(), context.tickCounter().method_60637(true))));
        HudRenderCallback.EVENT.register((context, tickCounter) -> hud.render(context));
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> Config.save());
    }
}

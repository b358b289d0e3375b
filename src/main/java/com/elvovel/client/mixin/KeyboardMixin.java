package com.elvovel.client.mixin;

import com.elvovel.client.CloudClient;
import com.elvovel.client.gui.ClickGui;
import com.elvovel.client.module.Module;

import net.minecraft.class_309;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public class KeyboardMixin {
    @Inject(method = "onKey", at = @At("HEAD"))
    private void onKey(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        if (action != GLFW.GLFW_PRESS || CloudClient.MC.field_1755 != null) return;

        if (key == GLFW.GLFW_KEY_RIGHT_SHIFT) {
            CloudClient.MC.method_1507(new ClickGui());
            return;
        }
        for (Module module : CloudClient.moduleManager.getModules()) {
            if (module.getKey() == key && key != GLFW.GLFW_KEY_UNKNOWN && !module.isKeyHeld()) {
                module.toggle();
            }
        }
    }
}

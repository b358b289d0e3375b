package com.elvovel.client.mixin;

import com.elvovel.client.CloudClient;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {
    @Inject(method = "onMouseScroll", at = @At("HEAD"), cancellable = true)
    private void onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (CloudClient.MC.field_1755 == null && CloudClient.moduleManager.getModuleByName("No Scrolling").isEnabled()) {
            ci.cancel();
        }
    }
}

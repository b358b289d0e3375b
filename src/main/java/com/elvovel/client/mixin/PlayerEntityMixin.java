package com.elvovel.client.mixin;

import com.elvovel.client.CloudClient;
import com.elvovel.client.modules.combat.Reach;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    @Inject(method = "getEntityInteractionRange", at = @At("HEAD"), cancellable = true)
    private void onGetEntityInteractionRange(CallbackInfoReturnable<Double> cir) {
        Reach reach = (Reach) CloudClient.moduleManager.getModuleByName("Reach");
        if (reach.isEnabled()) cir.setReturnValue(reach.getReach());
    }
}

package com.elvovel.client.mixin;

import com.elvovel.client.CloudClient;
import com.elvovel.client.modules.render.BlockOutline;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRendererMixin {
    /**
     * Draws the outline again in Block Outline's colour and cancels the game's own.
     */
    @Inject(method = "drawBlockOutline", at = @At("HEAD"), cancellable = true)
    private void onDrawBlockOutline(class_4587 matrices, class_4588 consumer, class_1297 entity,
                                    double camX, double camY, double camZ, class_2338 pos, class_2680 state,
                                    int color, CallbackInfo ci) {
        BlockOutline outline = (BlockOutline) CloudClient.moduleManager.getModuleByName("Block Outline");
        if (!outline.isEnabled() || outline.getColor() == color) return;

        ci.cancel();
        CloudClient.MC.field_1769.method_22712(matrices, consumer, entity, camX, camY, camZ, pos, state, outline.getColor());
    }
}

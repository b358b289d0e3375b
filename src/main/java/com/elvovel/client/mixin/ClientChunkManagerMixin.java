package com.elvovel.client.mixin;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.ChunkDataEvent;

import net.minecraft.class_2672;
import net.minecraft.class_2818;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientChunkManagerMixin {
    @Inject(method = "onChunkData", at = @At("TAIL"))
    private void onChunkData(class_2672 packet, CallbackInfo ci) {
        if (CloudClient.MC.field_1687 == null) return;

        int chunkX = packet.method_11523();
        int chunkZ = packet.method_11524();

        class_2818 chunk = CloudClient.MC.field_1687.method_8497(chunkX, chunkZ);
        if (chunk != null) {
            CloudClient.moduleManager.onChunkData(new ChunkDataEvent(chunk));
        }
    }
}

package com.elvovel.client.mixin;

import com.elvovel.client.CloudClient;
import com.elvovel.client.modules.combat.Hitboxes;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1675.class)
public class ProjectileUtilMixin {
    /**
     * Picks the entity under the crosshair as the game does, but with each entity's box taken from
     * Hitboxes when it gives one.
     */
    @Inject(method = "raycast", at = @At("HEAD"), cancellable = true)
    private static void onRaycast(class_1297 entity, class_243 min, class_243 max, class_238 box,
                                  Predicate<class_1297> predicate, double maxDistance,
                                  CallbackInfoReturnable<class_3966> cir) {
        Hitboxes hitboxes = (Hitboxes) CloudClient.moduleManager.getModuleByName("Hitboxes");
        if (!hitboxes.isEnabled() || CloudClient.MC.field_1687 == null) return;

        double closest = maxDistance;
        class_3966 result = null;
        for (class_1297 other : CloudClient.MC.field_1687.method_8335(entity, box)) {
            if (!predicate.test(other)) continue;
            class_238 otherBox = hitboxes.getExpandedBox(other);
            if (otherBox == null) otherBox = other.method_5829().method_1014(other.method_5871());
            Optional<class_243> hit = otherBox.method_992(min, max);
            if (hit.isEmpty()) continue;
            double distance = min.method_1025(hit.get());
            if (distance < closest) {
                closest = distance;
                result = new class_3966(other, hit.get());
            }
        }
        cir.setReturnValue(result);
    }
}

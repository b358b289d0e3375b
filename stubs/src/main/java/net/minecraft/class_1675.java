// Stand-in for Minecraft 1.21.3's ProjectileUtil: picks the nearest entity along a segment.
package net.minecraft;

import java.util.function.Predicate;
import net.fabricmc.loader.impl.MixinDispatcher;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class class_1675 {
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        CallbackInfoReturnable<class_3966> cir = MixinDispatcher.injectReturnable(class_1675.class, "method_18075", "HEAD", null, entity, min, max, box, predicate, maxDistance);
        if (cir.isCancelled()) return cir.getReturnValue();
        double best = maxDistance;
        class_3966 result = null;
        for (class_1297 other : entity.method_37908().method_8335(entity, box)) {
            if (!predicate.test(other)) continue;
            var hit = other.method_5829().method_1014(other.method_5871()).method_992(min, max);
            // Minecraft takes an entity whose box holds the start point at distance zero; this
            // stub has no such case.
            if (hit.isEmpty()) continue;
            double d = min.method_1025(hit.get());
            if (d < best) {
                best = d;
                result = new class_3966(other, hit.get());
            }
        }
        return result;
    }
}

// Stand-in for Minecraft 1.21.3's GameRenderer: the crosshair target, the hurt tilt and the world pass.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.impl.client.rendering.WorldRenderContextImpl;
import net.fabricmc.loader.impl.MixinDispatcher;
import org.joml.Quaternionf;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() { return camera; }

    /** The nearest entity or block along the player's look, within the player's interaction ranges. */
    public void method_3190(float tickDelta) {
        // Aims from the local player rather than the camera entity, and leaves the client's
        // targeted entity unset, which the game updates here too.
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null) return;
        double blockRange = player.method_55754();
        double entityRange = player.method_55755();
        double max = Math.max(blockRange, entityRange);
        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(tickDelta);
        class_243 end = eye.method_1019(look.method_1021(max));
        class_3965 blockHit = client.field_1687.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
        double reachSq = blockHit.method_17783() == class_239.class_240.field_1333 ? max * max : blockHit.method_17784().method_1025(eye);
        class_238 box = player.method_5829().method_18804(look.method_1021(max)).method_1014(1.0);
        class_3966 entityHit = class_1675.method_18075(player, eye, end, box, e -> e.method_5805(), reachSq);
        if (entityHit != null && entityHit.method_17784().method_1025(eye) <= entityRange * entityRange) {
            client.field_1765 = entityHit;
        } else if (blockHit.method_17783() != class_239.class_240.field_1333 && blockHit.method_17784().method_1025(eye) <= blockRange * blockRange) {
            client.field_1765 = blockHit;
        } else {
            client.field_1765 = class_3965.method_17778(end, class_2350.method_10150(player.method_36454()), class_2338.method_49638(end));
        }
    }

    /** Rolls the view while the player's hurt time runs. */
    public void method_3198(class_4587 matrices, float tickDelta) {
        if (MixinDispatcher.inject(class_757.class, "method_3198", "HEAD", matrices, tickDelta).isCancelled()) return;
        class_746 player = class_310.method_1551().field_1724;
        if (player == null || player.field_6235 <= 0) return;
        // Divides by a fixed 10 and rolls about Z alone, while the game divides by the max hurt
        // time, turns the roll by the damage tilt yaw and scales it by the damage tilt option.
        float h = (player.field_6235 - tickDelta) / 10.0f;
        float roll = (float) Math.sin(h * h * h * h * Math.PI) * 14.0f;
        matrices.method_22907(new Quaternionf().rotationZ((float) Math.toRadians(roll)));
    }

    public void method_3188(class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        float tickDelta = tickCounter.method_60637(true);
        class_4587 matrices = new class_4587();
        method_3198(matrices, tickDelta);
        camera.method_19321(client.field_1724);
        class_243 cam = camera.method_19326();
        if (client.field_1765 instanceof class_3965 blockHit && blockHit.method_17783() == class_239.class_240.field_1332) {
            class_287 lines = class_289.method_1348().method_60827(class_293.class_5596.field_27377, class_290.field_1576);
            client.field_1769.method_22712(matrices, lines, client.field_1724, cam.field_1352, cam.field_1351, cam.field_1350,
                    blockHit.method_17777(), client.field_1687.method_8320(blockHit.method_17777()), 0x66000000);
            class_9801 built = lines.method_60794();
            if (built != null) class_286.method_43433(built);
        }
        WorldRenderContextImpl context = new WorldRenderContextImpl(camera, matrices, tickCounter);
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(context);
        WorldRenderEvents.LAST.invoker().onLast(context);
    }
}

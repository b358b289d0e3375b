// Stand-in for Minecraft 1.21.3's World: chunks of blocks, entities and time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.of("minecraft:overworld");

    public final class_5819 field_9229 = new class_5819();
    protected final Map<class_1923, class_2818> chunks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_5321<class_1937> registryKey;
    protected long time;
    protected long timeOfDay;
    /** Particles added, for the start and tests to read. */
    public final List<class_2394> particles = new ArrayList<>();

    protected class_1937(class_5321<class_1937> registryKey) {
        this.registryKey = registryKey;
    }

    public class_5321<class_1937> method_27983() { return registryKey; }

    public class_2818 method_8497(int x, int z) {
        return chunks.computeIfAbsent(new class_1923(x, z), p -> new class_2818(this, p));
    }

    public boolean method_8393(int x, int z) { return chunks.containsKey(new class_1923(x, z)); }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2818 chunk = chunks.get(new class_1923(pos));
        return chunk == null ? class_2246.field_10124.method_9564() : chunk.method_8320(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_2818 chunk = chunks.get(new class_1923(pos));
        return chunk == null ? null : chunk.method_8321(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2818 chunk = method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
        return chunk.method_12010(pos, state, false) != state;
    }

    public void method_8438(class_2586 blockEntity) {
        class_2338 pos = blockEntity.method_11016();
        method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4).method_12007(blockEntity);
    }

    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }

    /** The first solid block on the segment, stepping voxel by voxel; a miss when there is none. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start;
        class_243 end = context.end;
        class_243 d = end.method_1020(start);
        double length = d.method_1033();
        int steps = (int) Math.ceil(length * 16);
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_243 p = start.method_1019(d.method_1021(steps == 0 ? 0 : (double) i / steps));
            class_2338 pos = class_2338.method_49638(p);
            if (pos.equals(last)) continue;
            last = pos;
            if (!method_8320(pos).method_26215()) {
                var hit = new class_238(pos).method_992(start, end);
                class_243 at = hit.orElse(p);
                return new class_3965(at, faceOf(pos, at), pos, false);
            }
        }
        // A miss always faces up here; Minecraft gives the direction pointing from the end back
        // toward the start.
        return class_3965.method_17778(end, class_2350.field_11036, class_2338.method_49638(end));
    }

    private static class_2350 faceOf(class_2338 pos, class_243 at) {
        double[] dist = {
                at.field_1351 - pos.method_10264(), pos.method_10264() + 1 - at.field_1351,
                at.field_1350 - pos.method_10260(), pos.method_10260() + 1 - at.field_1350,
                at.field_1352 - pos.method_10263(), pos.method_10263() + 1 - at.field_1352};
        int best = 0;
        for (int i = 1; i < 6; i++) if (dist[i] < dist[best]) best = i;
        return class_2350.values()[best];
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> list = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && e.method_5829().method_994(box)) list.add(e);
        }
        return list;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) list.add(type.cast(e));
        }
        return list;
    }

    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }

    /**
     * Only records the sound, ignoring source, position, volume and pitch; Minecraft plays it at
     * the block's centre.
     */
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        class_310.method_1551().method_1483().played.add(sound);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
    }

    public void method_8525() {}
}

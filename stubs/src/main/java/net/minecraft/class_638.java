// Stand-in for Minecraft 1.21.3's ClientWorld: the world the client shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> registryKey) {
        super(registryKey);
    }

    public Iterable<class_1297> method_18112() { return new ArrayList<>(entities); }

    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e instanceof class_742 p) players.add(p);
        }
        return players;
    }

    public void method_53875(class_1297 entity) {
        entities.add(entity);
    }

    /**
     * The reason is ignored and the entity only leaves the list; the game's world also marks the
     * entity removed with that reason.
     */
    public void method_2945(int id, class_1297.class_5529 reason) {
        entities.removeIf(e -> e.method_5628() == id);
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) {
            if (e.method_5628() == id) return e;
        }
        return null;
    }

    public void method_29089(long time, long timeOfDay, boolean shouldTickTimeOfDay) {
        this.time = time;
        this.timeOfDay = timeOfDay;
    }

    public void loadChunk(class_2818 chunk) {
        chunks.put(chunk.method_12004(), chunk);
    }

    @Override
    public void method_8525() {
        class_310.method_1551().method_18099();
    }
}

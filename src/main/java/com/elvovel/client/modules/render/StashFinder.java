/*
 * Flags chunks as they arrive through chunk-data events. It counts their block entities by type
 * into a StashChunk and keeps the flagged chunks in a list that is saved as indented JSON at
 * cloud-client/stashes/stashes.json. Enabling the module clears the list and reloads it from that
 * file. Each flag that is new, or whose counts changed, rewrites the whole file and may send a
 * chat line, play a sound and disable the module. StashChunk equality uses only the chunk
 * position, so a rescan of the same chunk replaces its entry rather than adding a second one.
 */
package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.ChunkDataEvent;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1923;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2601;
import net.minecraft.class_2609;
import net.minecraft.class_2611;
import net.minecraft.class_2614;
import net.minecraft.class_2627;
import net.minecraft.class_2636;
import net.minecraft.class_2818;
import net.minecraft.class_3417;
import net.minecraft.class_3719;

public class StashFinder extends Module {

    /**
     * Shared by all instances; pretty printing makes the saved file indented.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final IntSetting minStorageCount = new IntSetting("Min Storage", "Min storage blocks in chunk to flag", 4, 1, 100, 1);
    /**
     * Compared in onChunkData against the straight-line distance from the origin to the chunk's
     * corner; at 0 no chunk is skipped.
     */
    private final IntSetting minDistance = new IntSetting("Min Distance", "Min blocks from world origin", 0, 0, 10000, 100);
    private final BoolSetting criticalSpawner = new BoolSetting("Critical Spawner", "Flag chunk if any spawner found", true);
    private final BoolSetting disconnectOnFind = new BoolSetting("Disconnect", "Disconnect when base found", false);
    private final BoolSetting chatNotif = new BoolSetting("Chat Notif", "Send chat notification", true);
    private final BoolSetting soundNotif = new BoolSetting("Sound Notif", "Play sound on detection", true);

    /**
     * Holds at most one entry per chunk position, because add runs only when indexOf finds no
     * equal entry. Order is insertion order; getStashes sorts a copy.
     */
    private final List<StashChunk> stashes = new ArrayList<>();

    public StashFinder() {
        super("Stash Finder", "Scans chunks for storage blocks and stashes", ModuleCategory.RENDER);
        setting(minStorageCount);
        setting(minDistance);
        setting(criticalSpawner);
        setting(disconnectOnFind);
        setting(chatNotif);
        setting(soundNotif);
    }

    @Override
    public void onEnable() {
        // Clearing before load stops entries from a previous enable being appended a second time.
        stashes.clear();
        load();
    }

    @Override
    public void onDisable() {
        // Only the in-memory list is cleared; the file stays, so the next enable reloads it.
        stashes.clear();
    }

    @Override
    public void onChunkData(ChunkDataEvent event) {
        if (CloudClient.MC.field_1724 == null || CloudClient.MC.field_1687 == null) return;

        class_2818 chunk = event.getChunk();
        class_1923 pos = chunk.method_12004();

        // Check distance from origin
        double chunkXAbs = Math.abs(pos.field_9181 * 16);
        double chunkZAbs = Math.abs(pos.field_9180 * 16);
        // Uses the chunk's corner (chunk coordinate times 16), not its centre. For example, chunk
        // (-3, 4) gives 48 and 64, a distance of 80, so with Min Distance 100 it returns here.
        if (Math.sqrt(chunkXAbs * chunkXAbs + chunkZAbs * chunkZAbs) < minDistance.getValue()) {
            return;
        }

        // Fresh counts on every event; because equality is by position, this object can replace an
        // earlier entry for the same chunk.
        StashChunk stash = new StashChunk(pos);

        // Block Entities
        for (class_2586 blockEntity : chunk.method_12214().values()) {
            // The else-if chain puts each block entity into at most one counter; types matching
            // none of these are not counted.
            if (blockEntity instanceof class_2636) {
                stash.spawners++;
            } else if (blockEntity instanceof class_2595) {
                stash.chests++;
            } else if (blockEntity instanceof class_3719) {
                stash.barrels++;
            } else if (blockEntity instanceof class_2627) {
                stash.shulkers++;
            } else if (blockEntity instanceof class_2611) {
                stash.enderChests++;
            } else if (blockEntity instanceof class_2609) {
                stash.furnaces++;
            } else if (blockEntity instanceof class_2601) {
                stash.dispensersDroppers++;
            } else if (blockEntity instanceof class_2614) {
                stash.hoppers++;
            }
        }

        // Calculate detection logic
        boolean isStash = false;
        boolean isCritical = false;
        String reason = "";

        // The spawner rule wins when enabled: one spawner flags the chunk whatever the storage
        // total. Otherwise spawners still add to getTotal, e.g. 2 chests + 1 barrel + 1 hopper = 4
        // meets the default Min Storage of 4.
        if (criticalSpawner.getValue() && stash.spawners > 0) {
            isStash = true;
            isCritical = true;
            reason = "Spawner(s) detected";
        } else if (stash.getTotal() >= minStorageCount.getValue()) {
            isStash = true;
            reason = "Storage threshold (" + stash.getTotal() + ")";
        }
        
        // A chunk that falls below both thresholds is not removed, even if it was flagged before.
        if (isStash) {
            // Check if already existed and has changed
            StashChunk prev = null;
            // indexOf matches on chunkPos; set returns the replaced entry so its counts can be
            // compared with the new ones.
            int i = stashes.indexOf(stash);
            if (i >= 0) {
                prev = stashes.set(i, stash);
            }
            if (i < 0) {
                stashes.add(stash);
            }
            
            // Notify only if new or counts changed
            boolean isNew = (prev == null || !prev.countsEqual(stash));
            // Receiving an unchanged chunk again ends here, so the save and notifications are not
            // repeated.
            if (!isNew) return;

            // Saving comes before the notifications and the disconnect branch, so the file already
            // holds this entry.
            save();
            
            if (chatNotif.getValue()) {
                String type = isCritical ? "spawner base" : "stash";
                // stash.x and stash.z are block coordinates of the chunk's centre (chunk
                // coordinate times 16 plus 8).
                CloudClient.MC.field_1724.method_7353(class_2561.method_43470("§6[StashFinder] §fFound " + type + " at §e" + stash.x + ", " + stash.z + " §7- " + reason), false);
            }
            
            if (soundNotif.getValue() && CloudClient.MC.field_1724 != null) {
                CloudClient.MC.field_1724.method_5783(class_3417.field_14627, 1.0f, 1.0f);
            }

            if (disconnectOnFind.getValue()) {
                disable();
                if (CloudClient.MC.field_1687 != null) {
                    CloudClient.MC.field_1687.method_8525();
                }
            }
        }
    }

    /**
     * The stored list keeps its insertion order; this returns an unmodifiable sorted copy, largest
     * total first, and ties keep insertion order because the sort is stable.
     */
    public List<StashChunk> getStashes() {
        return stashes.stream()
                .sorted(Comparator.comparingInt(StashChunk::getTotal).reversed())
                .toList();
    }

    /**
     * Also writes an empty list to the file, so the cleared entries do not return on the next
     * enable.
     */
    public void clearStashes() {
        stashes.clear();
        save();
    }

    /**
     * The relative path resolves against the process working directory, and the whole list is
     * rewritten on each call. An IOException only prints a stack trace.
     */
    private void save() {
        try {
            File dir = new File("cloud-client/stashes");
            dir.mkdirs();
            File file = new File(dir, "stashes.json");
            Writer writer = new FileWriter(file);
            GSON.toJson(stashes, writer);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void load() {
        try {
            File file = new File("cloud-client/stashes/stashes.json");
            // A missing file just leaves the list empty.
            if (!file.exists()) return;

            FileReader reader = new FileReader(file);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // StashChunk objects rather than plain maps.
            Type listType = new TypeToken<List<StashChunk>>() {}.getType();
            List<StashChunk> loaded = GSON.fromJson(reader, listType);
            reader.close();

            if (loaded != null) {
                // x and z are transient, so they are not in the JSON; they are recomputed here
                // from chunkPos because the loaded objects would otherwise hold 0.
                for (StashChunk s : loaded) s.calculatePos();
                stashes.addAll(loaded);
            }
        } catch (Exception ignored) {
            // File might be unreadable or corrupt
        }
    }

    /**
     * Per-chunk counters keyed by position; equals and hashCode look only at chunkPos, so the list
     * can find an entry by position alone.
     */
    public static class StashChunk {
        public class_1923 chunkPos;
        /**
         * Derived from chunkPos and left out of the JSON by being transient.
         */
        public transient int x, z;
        public int chests, barrels, shulkers, enderChests, furnaces, dispensersDroppers, hoppers;
        public int spawners;

        public StashChunk(class_1923 chunkPos) {
            this.chunkPos = chunkPos;
            calculatePos();
        }

        /**
         * Chunk centre in block coordinates, e.g. chunk (2, -1) gives x 40, z -8.
         */
        public void calculatePos() {
            this.x = (chunkPos.field_9181 * 16) + 8;
            this.z = (chunkPos.field_9180 * 16) + 8;
        }

        /**
         * Spawners are included, so they also count toward Min Storage.
         */
        public int getTotal() {
            return chests + barrels + shulkers + enderChests + furnaces + dispensersDroppers + hoppers + spawners;
        }

        /**
         * Compares every counter but not the position; null gives false.
         */
        public boolean countsEqual(StashChunk c) {
            if (c == null) return false;
            return chests == c.chests && barrels == c.barrels && shulkers == c.shulkers &&
                   enderChests == c.enderChests && furnaces == c.furnaces && dispensersDroppers == c.dispensersDroppers &&
                   hoppers == c.hoppers && spawners == c.spawners;
        }

        public class_238 getBox() {
             // A 16-by-16 column from y 0 to 256 around the centre; x 40 spans 32 to 48.
             return new class_238(x - 8, 0, z - 8, x + 8, 256, z + 8);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StashChunk that = (StashChunk) o;
            return Objects.equals(chunkPos, that.chunkPos);
        }

        @Override
        public int hashCode() {
            return Objects.hash(chunkPos);
        }
    }
}

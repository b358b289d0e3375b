package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovel.client.modules.render.StashFinder;

import java.io.File;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2595;
import net.minecraft.class_2663;
import net.minecraft.class_2672;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_286;
import net.minecraft.class_327;
import net.minecraft.class_745;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderTest {
    private static final class_2680 STONE = class_2246.field_10340.method_9564();
    private static Matrix4f worldMatrix;

    private static List<class_9801> frame() {
        class_286.DRAWN.clear();
        MC.method_1523(true);
        return List.copyOf(class_286.DRAWN);
    }

    /** Whether a draw of a new frame holds the box's eight corners, relative to the camera at the eyes. */
    private static boolean outlined(class_238 b) {
        class_243 eye = MC.field_1724.method_33571();
        return frame().stream().anyMatch(d -> {
            for (int i = 0; i < 8; i++) {
                Vector3f c = new Vector3f((float) (((i & 1) == 0 ? b.field_1323 : b.field_1320) - eye.field_1352),
                        (float) (((i & 2) == 0 ? b.field_1322 : b.field_1325) - eye.field_1351),
                        (float) (((i & 4) == 0 ? b.field_1321 : b.field_1324) - eye.field_1350));
                if (d.vertices.stream().noneMatch(v -> v.distance(c) < 1e-3)) return false;
            }
            return true;
        });
    }

    private static <T extends class_1297> T spawn(T entity, double x, double z) {
        entity.method_5814(x, 64, z);
        MC.field_1687.method_53875(entity);
        return entity;
    }

    private static class_745 alex() {
        return spawn(new class_745(MC.field_1687, "Alex"), 3.5, 0.5);
    }

    private static class_1588 zombie() {
        return spawn(new class_1588(class_1299.field_6051, MC.field_1687), 2.5, 3.5);
    }

    private static class_1296 pig() {
        return spawn(new class_1296(class_1299.field_6093, MC.field_1687), -2.5, 3.5);
    }

    @Test
    void playerEspBoxesPlayersInRange() {
        Game.join();
        class_745 alex = alex();
        Game.enable("Player ESP");
        Game.tick(1);
        assertTrue(outlined(alex.method_5829()));
        Game.setting("Player ESP", "Range").setValue(2.0);
        Game.tick(1);
        assertFalse(outlined(alex.method_5829()));
        Game.setting("Player ESP", "Range").setValue(64.0);
    }

    @Test
    void storageEspOutlinesChests() {
        Game.join();
        class_2338 pos = new class_2338(2, 64, 3);
        MC.field_1687.method_8501(pos, class_2246.field_10034.method_9564());
        MC.field_1687.method_8438(new class_2595(pos));
        Game.enable("Storage ESP");
        Game.tick(1);
        assertTrue(outlined(new class_238(pos)));
        Game.setting("Storage ESP", "Chests").setValue(false);
        Game.tick(1);
        assertFalse(outlined(new class_238(pos)));
        Game.setting("Storage ESP", "Chests").setValue(true);
    }

    @Test
    void tracersDrawLinesFromTheMiddleOfTheScreenToPlayers() {
        Game.join().method_36456(0); // looking along +z
        alex();
        Game.enable("Tracers");
        Game.tick(1);
        Vector3f feet = new Vector3f(3, (float) (64 - MC.field_1724.method_33571().field_1351), 0);
        assertTrue(frame().stream().anyMatch(d -> d.vertices.size() == 2
                && d.vertices.get(0).distance(0, 0, 1) < 1e-3 && d.vertices.get(1).distance(feet) < 1e-3));
    }

    @Test
    void fullBrightRaisesGammaOrGivesNightVision() {
        Game.join();
        Game.enable("Full Bright");
        assertEquals(15.0, MC.field_1690.method_42473().method_41753());
        Game.module("Full Bright").disable();
        assertEquals(0.5, MC.field_1690.method_42473().method_41753());
        Game.setting("Full Bright", "Mode").fromJson("NIGHT_VISION");
        Game.enable("Full Bright");
        Game.tick(1);
        assertTrue(MC.field_1724.method_6059(class_1294.field_5925));
        assertEquals(0.5, MC.field_1690.method_42473().method_41753());
        Game.setting("Full Bright", "Mode").fromJson("GAMMA");
    }

    @Test
    void nametagsLabelPlayersWithHealthAndDistance() {
        Game.join();
        alex().method_6033(15);
        Game.enable("Nametags");
        Game.tick(1);
        frame();
        assertEquals(1, class_327.LABELS.size());
        assertTrue(class_327.LABELS.get(0).startsWith("Alex §c15.0"));
        assertTrue(class_327.LABELS.get(0).endsWith("§73.0m"));
    }

    @Test
    void holeEspOutlinesObsidianAndBedrockHoles() {
        Game.join();
        class_2338 hole = new class_2338(3, 64, 3);
        for (class_2350 side : class_2350.values()) {
            if (side != class_2350.field_11036) MC.field_1687.method_8501(hole.method_10093(side), class_2246.field_10540.method_9564());
        }
        MC.field_1687.method_8501(hole.method_10093(class_2350.field_11034), class_2246.field_9987.method_9564());
        Game.enable("Hole ESP");
        Game.tick(1);
        assertTrue(outlined(new class_238(hole)));
        MC.field_1687.method_8501(hole.method_10093(class_2350.field_11034), STONE);
        Game.tick(1);
        assertFalse(outlined(new class_238(hole)));
    }

    @Test
    void blockEspOutlinesListedBlocks() {
        Game.join();
        class_2338 spawner = new class_2338(2, 64, 2);
        class_2338 debris = new class_2338(-3, 64, 2);
        MC.field_1687.method_8501(spawner, class_2246.field_10260.method_9564());
        MC.field_1687.method_8501(debris, class_2246.field_22109.method_9564());
        Game.enable("Block ESP");
        Game.tick(1);
        assertTrue(outlined(new class_238(spawner)));
        Game.setting("Block ESP", "Blocks").setValue("ancient_debris");
        Game.tick(1);
        assertFalse(outlined(new class_238(spawner)));
        assertTrue(outlined(new class_238(debris)));
        Game.setting("Block ESP", "Blocks").setValue("spawner,ancient_debris");
    }

    private static class_2818 chunkWithChests(int cx, int chests) {
        class_2818 chunk = new class_2818(MC.field_1687, new class_1923(cx, 0));
        for (int i = 0; i < chests; i++) {
            class_2338 pos = new class_2338(cx * 16 + i, 64, 5);
            chunk.method_12010(pos, class_2246.field_10034.method_9564(), false);
            chunk.method_12007(new class_2595(pos));
        }
        return chunk;
    }

    @Test
    void stashFinderFlagsChunksAndChunkFinderOutlinesThem() {
        Game.join();
        new File("cloud-client/stashes/stashes.json").delete();
        Game.enable("Stash Finder");
        MC.method_1562().method_11128(new class_2672(chunkWithChests(2, 3)));
        MC.method_1562().method_11128(new class_2672(chunkWithChests(3, 4)));
        List<StashFinder.StashChunk> stashes = ((StashFinder) Game.module("Stash Finder")).getStashes();
        assertEquals(1, stashes.size());
        assertEquals(new class_1923(3, 0), stashes.get(0).chunkPos);
        assertEquals(List.of("§6[StashFinder] §fFound stash at §e56, 8 §7- Storage threshold (4)"), MC.chatLines);
        Game.enable("Chunk Finder");
        assertTrue(outlined(new class_238(48, 0, 0, 64, 256, 16)));
    }

    @Test
    void outlineEspOutlinesHostilesButNotPassives() {
        Game.join();
        class_1588 zombie = zombie();
        class_1296 pig = pig();
        Game.enable("Outline ESP");
        Game.tick(1);
        assertTrue(outlined(zombie.method_5829()));
        assertFalse(outlined(pig.method_5829()));
    }

    @Test
    void trajectoriesDrawThePearlPathUpToTheWall() {
        Game.join();
        MC.field_1687.method_8501(new class_2338(0, 65, 6), STONE);
        Game.enable("Trajectories");
        Game.module("Trajectories").disable();
        Game.enable("Trajectories");
        Game.tick(1);
        assertTrue(frame().isEmpty());
        Game.give(0, class_1802.field_8634, 1);
        List<class_9801> drawn = frame();
        assertEquals(1, drawn.size());
        List<Vector3f> path = drawn.get(0).vertices;
        assertEquals(0, path.get(0).length(), 1e-3);
        assertTrue(path.stream().anyMatch(v -> Math.abs(v.x) < 1e-3 && Math.abs(v.z - 5.5) < 1e-3));
    }

    @Test
    void blockOutlineRecoloursTheLookedAtBlockOutline() {
        Game.join().method_36457(90);
        Game.tick(1);
        assertArrayEquals(new int[]{0, 0, 0, 0x66}, frame().get(0).colors.get(0));
        Game.setting("Block Outline", "Color").setValue(new int[]{0, 255, 0, 200});
        Game.enable("Block Outline");
        assertTrue(outlined(new class_238(new class_2338(0, 63, 0))));
        List<class_9801> drawn = frame();
        assertEquals(1, drawn.size());
        assertTrue(drawn.get(0).colors.stream().allMatch(c -> c[0] == 0 && c[1] == 255 && c[2] == 0 && c[3] == 200));
        Game.setting("Block Outline", "Color").setValue(new int[]{255, 255, 255, 255});
    }

    @Test
    void glowingEntitiesMakesHostilesGlow() {
        Game.join();
        class_1588 zombie = zombie();
        class_1296 pig = pig();
        Game.enable("Glowing Entities");
        Game.tick(1);
        assertTrue(zombie.method_6059(class_1294.field_5912));
        assertFalse(pig.method_6059(class_1294.field_5912));
    }

    @Test
    void itemHighlightBoxesDroppedItemsInRange() {
        Game.join();
        class_1542 near = spawn(new class_1542(MC.field_1687, 0, 0, 0, new class_1799(class_1802.field_8831, 1)), 2.5, 2.5);
        class_1542 far = spawn(new class_1542(MC.field_1687, 0, 0, 0, new class_1799(class_1802.field_8831, 1)), 40.5, 0.5);
        Game.enable("Item Highlight");
        Game.tick(1);
        assertTrue(outlined(near.method_5829()));
        assertFalse(outlined(far.method_5829()));
    }

    @Test
    void noHurtCamKeepsTheViewLevelWhenHurt() {
        Game.join().field_6235 = 10;
        WorldRenderEvents.LAST.register(ctx -> worldMatrix = new Matrix4f(ctx.matrixStack().method_23760().method_23761()));
        frame();
        assertFalse(worldMatrix.equals(new Matrix4f(), 1e-6f));
        Game.enable("No Hurt Cam");
        frame();
        assertTrue(worldMatrix.equals(new Matrix4f(), 1e-6f));
    }

    @Test
    void spectatorSightRevealsPlayersOrMobsAsSet() {
        Game.join();
        class_745 alex = alex();
        class_1588 zombie = zombie();
        for (class_1309 e : List.of(alex, zombie)) {
            e.method_5648(true);
            e.method_6092(new class_1293(class_1294.field_5905, 600, 0, false, false));
        }
        Game.setting("Spectator Sight", "Players").setValue(true);
        Game.setting("Spectator Sight", "Mobs").setValue(false);
        Game.enable("Spectator Sight");
        Game.tick(1);
        assertFalse(alex.method_6059(class_1294.field_5905));
        assertFalse(alex.method_5767());
        assertTrue(zombie.method_5767());
        alex.method_5648(true);
        Game.setting("Spectator Sight", "Players").setValue(false);
        Game.setting("Spectator Sight", "Mobs").setValue(true);
        Game.tick(1);
        assertTrue(alex.method_5767()); // Mobs does not take in players
        assertFalse(zombie.method_5767());
        Game.setting("Spectator Sight", "Players").setValue(true);
        Game.setting("Spectator Sight", "Mobs").setValue(false);
    }

    @Test
    void totemChamsBurstsTotemParticlesOnAPop() {
        Game.join();
        class_745 alex = alex();
        MC.method_1562().method_11148(new class_2663(alex, (byte) 35));
        assertTrue(MC.field_1687.particles.isEmpty());
        Game.enable("Totem Chams");
        MC.method_1562().method_11148(new class_2663(alex, (byte) 3));
        assertTrue(MC.field_1687.particles.isEmpty());
        MC.method_1562().method_11148(new class_2663(alex, (byte) 35));
        assertEquals(30, MC.field_1687.particles.size());
        assertTrue(MC.field_1687.particles.stream().allMatch(p -> p == class_2398.field_11220));
    }

    @Test
    void zoomDividesTheFovAndRestoresIt() {
        Game.join();
        Game.enable("Zoom");
        Game.tick(1);
        assertEquals(17, MC.field_1690.method_41808().method_41753());
        Game.module("Zoom").disable();
        assertEquals(70, MC.field_1690.method_41808().method_41753());
    }
}

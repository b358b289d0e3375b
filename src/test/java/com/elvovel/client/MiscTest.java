package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import com.elvovel.client.modules.misc.AntiBot;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MiscTest {
    private static class_745 other(String name) {
        class_745 player = new class_745(MC.field_1687, name);
        MC.field_1687.method_53875(player);
        return player;
    }

    @Test
    void antiBotFlagsDeadPlayersAndBotNames() {
        Game.join();
        Game.setting("AntiBot", "Mode").setValue(AntiBot.Mode.HEALTH);
        Game.enable("AntiBot");
        class_745 dead = other("Alex");
        dead.method_6033(0);
        class_745 bot = other("[NPC] Bot");
        class_745 steve = other("Steve");
        Game.tick(1);
        AntiBot antiBot = (AntiBot) Game.module("AntiBot");
        assertTrue(antiBot.isFlagged(dead));
        assertFalse(antiBot.isFlagged(bot));
        Game.setting("AntiBot", "Mode").setValue(AntiBot.Mode.NAME);
        Game.tick(1);
        assertTrue(antiBot.isFlagged(bot));
        assertFalse(antiBot.isFlagged(steve));
        assertFalse(antiBot.isFlagged(MC.field_1724));
    }

    @Test
    void flaggedBotsAreSkippedWhileAntiBotIsOn() {
        class_746 p = Game.join();
        Game.setting("AntiBot", "Mode").setValue(AntiBot.Mode.NAME);
        Game.setting("Aim Assist", "Visible Only").setValue(false);
        Game.setting("Trigger Bot", "Reaction Time").setValue(0);
        Game.give(0, class_1802.field_8802, 1);
        other("[NPC] Bot").method_5814(0.5, 64, 2.5);
        Game.enable("AntiBot");
        Game.tick(1);
        for (String name : new String[]{"Nametags", "Player ESP", "Tracers", "Trigger Bot", "Aim Assist"}) Game.enable(name);
        for (boolean on : new boolean[]{true, false}) {
            if (!on) Game.module("AntiBot").disable();
            Game.tick(20);
            MC.method_1523(true);
            assertEquals(on, p.method_36454() == 0 && p.method_36455() == 0);
            assertEquals(on, MC.field_1761.attacks.isEmpty());
            assertEquals(on, class_327.LABELS.isEmpty());
            assertEquals(on, class_286.DRAWN.isEmpty());
        }
    }

    @Test
    void autoLogDisconnectsAtLowHealthAndReconnects() throws Exception {
        class_746 p = Game.join();
        class_638 world = MC.field_1687;
        Game.setting("AutoLog", "Health").setValue(8.0);
        Game.setting("AutoLog", "AutoReconnect").setValue(true);
        Game.setting("AutoLog", "ReconnectDelay").setValue(1000);
        Game.enable("AutoLog");
        p.method_6033(9);
        Game.tick(1);
        assertNotNull(MC.field_1687);
        p.method_6033(8);
        Game.tick(2);
        assertNull(MC.field_1687);
        Thread.sleep(1000);
        Game.tick(1);
        assertSame(world, MC.field_1687);
        assertNotNull(MC.field_1724);
        assertEquals("localhost", MC.method_1558().field_3761);
        Game.setting("AutoLog", "AutoReconnect").setValue(false);
    }

    @Test
    void notificationsAnnouncePlayersAndLowHealth() {
        class_746 p = Game.join();
        Game.enable("Notifications");
        Game.tick(1);
        class_745 alex = other("Alex");
        Game.tick(1);
        assertEquals(java.util.List.of("§e[+] Player Detected: §fAlex"), MC.chatLines);
        assertTrue(MC.method_1483().played.contains(class_3417.field_14627));
        p.method_6033(5);
        MC.field_1687.method_2945(alex.method_5628(), class_1297.class_5529.field_26999);
        Game.tick(1);
        assertTrue(MC.chatLines.contains("§c§l[!] Low Health: §r§c5.0 HP"));
        assertTrue(MC.chatLines.contains("§7[-] Player Left Render Distance"));
    }

    @Test
    void fakePlayerSpawnsAndRemovesDummy() {
        Game.join();
        Game.enable("Fake Player");
        class_1297 dummy = MC.field_1687.method_8390(class_1531.class, new class_238(3, 64, 0, 4, 66, 1), e -> true).get(0);
        assertEquals("Fake Player", dummy.method_5477().getString());
        Game.module("Fake Player").disable();
        assertNull(MC.field_1687.method_8469(dummy.method_5628()));
    }

    @Test
    void fakePlayerRestoredOnFromConfigSpawnsInEachWorldJoined() throws Exception {
        Game.join();
        MC.method_18099();
        java.io.File config = new java.io.File("cloud-client/config.json");
        config.getParentFile().mkdirs();
        java.nio.file.Files.writeString(config.toPath(), "{\"Fake Player\": {\"enabled\": true}}");
        com.elvovel.client.config.Config.load();
        config.delete();
        MC.joinWorld("Steve");
        Game.tick(1);
        assertTrue(Game.module("Fake Player").isEnabled());
        assertEquals(1, MC.field_1687.method_8390(class_1531.class, MC.field_1724.method_5829().method_1014(4), e -> true).size());
        MC.joinWorld("Steve"); // joined again while on: spawned in the new world too
        Game.tick(1);
        assertEquals(1, MC.field_1687.method_8390(class_1531.class, MC.field_1724.method_5829().method_1014(4), e -> true).size());
    }

    @Test
    void autoRespawnRespawnsDeadPlayer() {
        class_746 p = Game.join();
        Game.enable("Auto Respawn");
        p.method_6033(0);
        Game.tick(1);
        assertEquals(20, p.method_6032());
    }

    @Test
    void autoGgSendsMessageOnKill() {
        Game.join();
        Game.setting("Auto GG", "Message").setValue("GG");
        Game.enable("Auto GG");
        class_745 target = other("Alex");
        MC.field_1761.method_2918(MC.field_1724, target);
        Game.tick(30);
        target.method_6033(0);
        Game.tick(1);
        assertTrue(MC.method_1562().sentChat.isEmpty());
        target.method_6033(20);
        MC.field_1761.method_2918(MC.field_1724, target);
        Game.tick(1);
        target.method_6033(0);
        Game.tick(2);
        assertEquals(java.util.List.of("GG"), MC.method_1562().sentChat);
    }

    @Test
    void timeChangerSetsTimeOfDay() {
        Game.join();
        Game.setting("Time Changer", "Time").setValue(13000);
        Game.enable("Time Changer");
        Game.tick(1);
        assertEquals(13000, MC.field_1687.method_8532());
    }
}

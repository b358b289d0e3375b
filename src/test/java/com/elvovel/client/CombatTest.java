package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovel.client.module.setting.Setting;
import com.elvovel.client.modules.combat.Criticals;
import com.elvovel.client.modules.combat.TapReset;
import com.elvovel.client.modules.combat.Velocity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1511;
import net.minecraft.class_1531;
import net.minecraft.class_1588;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2663;
import net.minecraft.class_2743;
import net.minecraft.class_2828;
import net.minecraft.class_3417;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CombatTest {
    private final Map<Setting<Object>, Object> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    private void set(String module, String name, Object value) {
        Setting<Object> setting = Game.setting(module, name);
        saved.putIfAbsent(setting, setting.getValue());
        setting.setValue(value);
    }

    @AfterEach
    void restore() {
        saved.forEach(Setting::setValue);
        MC.field_1690.field_1886.method_23481(false);
        MC.field_1690.field_1904.method_23481(false);
    }

    private static <T extends class_1297> T spawn(T entity, double x, double z) {
        entity.method_5814(x, 64, z);
        MC.field_1687.method_53875(entity);
        return entity;
    }

    private static class_1588 zombie(double x, double z) {
        return spawn(new class_1588(class_1299.field_6051, MC.field_1687), x, z);
    }

    /** Alex two blocks ahead, raising a shield in the offhand. */
    private static class_745 shieldingAlex() {
        class_745 alex = spawn(new class_745(MC.field_1687, "Alex"), 0.5, 2.5);
        alex.method_31548().method_5447(40, new class_1799(class_1802.field_8255));
        alex.method_6019(class_1268.field_5810);
        return alex;
    }

    private static void attack(class_1297 target) {
        MC.field_1761.method_2918(MC.field_1724, target);
    }

    /** A left click on the world: the next tick attacks what the crosshair is on. */
    private static void punch() {
        MC.field_1729.method_1601(0L, GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS, 0);
        Game.tick(1);
        MC.field_1729.method_1601(0L, GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE, 0);
    }

    private static int selected() {
        return MC.field_1724.method_31548().field_7545;
    }

    private static class_1792 slot(int slot) {
        return MC.field_1724.method_31548().method_5438(slot).method_7909();
    }

    @Test
    void autoTotemMovesTotemToOffhand() {
        Game.join();
        Game.give(20, class_1802.field_8288, 1);
        Game.give(40, class_1802.field_8255, 1);
        set("AutoTotem", "OffhandOnly", true);
        Game.enable("AutoTotem");
        Game.tick(3);
        assertSame(class_1802.field_8255, slot(40));
        set("AutoTotem", "OffhandOnly", false);
        Game.tick(2);
        assertSame(class_1802.field_8288, slot(40));
        assertSame(class_1802.field_8255, slot(20));
    }

    @Test
    void velocityPacketModeScalesPlayerKnockback() {
        class_746 player = Game.join();
        class_1588 zombie = zombie(3.5, 3.5);
        Game.enable("Velocity");
        player.method_18800(0.1, 0, 0);
        MC.method_1562().method_11132(new class_2743(player.method_5628(), new class_243(0.8, 0.4, -0.6)));
        assertEquals(new class_243(0.1, 0, 0), player.method_18798());
        set("Velocity", "Horizontal", 50.0);
        set("Velocity", "Vertical", 100.0);
        MC.method_1562().method_11132(new class_2743(player.method_5628(), new class_243(0.8, 0.4, -0.6)));
        assertEquals(new class_243(0.4, 0.4, -0.3), player.method_18798());
        MC.method_1562().method_11132(new class_2743(zombie.method_5628(), new class_243(0.8, 0.4, -0.6)));
        assertEquals(new class_243(0.8, 0.4, -0.6), zombie.method_18798());
    }

    @Test
    void velocitySlowModeScalesMotionEachTick() {
        class_746 player = Game.join();
        set("Velocity", "Mode", Velocity.VelocityMode.SLOW);
        set("Velocity", "Horizontal", 50.0);
        Game.enable("Velocity");
        player.method_18800(0.2, 0.42, 0);
        Game.tick(1);
        assertEquals(new class_243(0.2, 0.42, 0), player.method_18798()); // its own motion is left alone
        player.field_6235 = 10; // hit
        MC.method_1562().method_11132(new class_2743(player.method_5628(), new class_243(0.8, 0.4, -0.6)));
        Game.tick(1);
        assertEquals(new class_243(0.4, 0, -0.3), player.method_18798());
    }

    @Test
    void criticalsFakesAHopWhenHittingFromTheGround() {
        class_746 player = Game.join();
        Game.enable("Criticals");
        attack(zombie(0.5, 2.5));
        List<Double> ys = MC.method_1562().sentPackets.stream().map(p -> ((class_2828) p).method_12268(0)).toList();
        assertEquals(List.of(64.0625, 64.125, 64.0), ys);
        player.method_24830(false);
        attack(zombie(0.5, 2.5));
        assertEquals(3, MC.method_1562().sentPackets.size());
        player.method_24830(true);
        set("Criticals", "Mode", Criticals.CriticalMode.MINIJUMP);
        attack(zombie(0.5, 2.5));
        assertEquals(0.42, player.method_18798().field_1351);
    }

    @Test
    void shieldBreakerSwapsToAxeAgainstShieldThenBack() {
        Game.join();
        Game.give(0, class_1802.field_8802, 1);
        Game.give(3, class_1802.field_8556, 1);
        Game.enable("ShieldBreaker");
        attack(zombie(0.5, 2.5));
        assertEquals(0, selected());
        attack(shieldingAlex());
        assertEquals(3, selected());
        Game.tick(1);
        assertEquals(0, selected());
    }

    @Test
    void tapResetStopsSprintOnHitAndResumesAfterDelay() {
        class_746 player = Game.join();
        Game.enable("TapReset");
        class_1588 zombie = zombie(0.5, 2.5);
        attack(zombie);
        Game.tick(3);
        assertFalse(player.method_5624());
        player.method_5728(true);
        attack(zombie);
        assertFalse(player.method_5624());
        Game.tick(1);
        assertFalse(player.method_5624());
        Game.tick(1);
        assertTrue(player.method_5624());
        set("TapReset", "Mode", TapReset.TapMode.S_TAP);
        attack(zombie);
        assertTrue(MC.field_1690.field_1881.method_1434());
        Game.tick(2);
        assertFalse(MC.field_1690.field_1881.method_1434());
        assertTrue(player.method_5624());
    }

    @Test
    void jumpResetJumpsAfterDelayOnHit() {
        class_746 player = Game.join();
        Game.enable("JumpReset");
        attack(zombie(0.5, 2.5));
        Game.tick(1);
        assertTrue(player.method_24828());
        Game.tick(1);
        assertFalse(player.method_24828());
        assertEquals(0.42, player.method_18798().field_1351);
        set("JumpReset", "JumpDelay", 0);
        player.method_24830(true);
        attack(zombie(0.5, 2.5));
        Game.tick(1);
        assertFalse(player.method_24828());
    }

    @Test
    void autoArmorEquipsArmorFromInventory() {
        class_746 player = Game.join();
        Game.give(20, class_1802.field_8805, 1);
        Game.give(12, class_1802.field_8285, 1);
        Game.enable("AutoArmor");
        Game.tick(12);
        assertSame(class_1802.field_8805, slot(39));
        assertSame(class_1802.field_8285, slot(36));
        assertSame(class_1802.field_8805, player.method_6118(class_1304.field_6169).method_7909());
        for (int i = 0; i < 36; i++) assertTrue(player.method_31548().method_5438(i).method_7960());
        Game.give(20, class_1802.field_8805, 1);
        Game.tick(12);
        assertSame(class_1802.field_8805, slot(20));
    }

    @Test
    void reachLetsTheCrosshairPickFartherEntitiesAndWhenOffKeepsTheGamesRange() {
        class_746 player = Game.join();
        class_1588 zombie = zombie(0.5, 4.5);
        Game.tick(1);
        assertFalse(MC.field_1765 instanceof class_3966);
        set("Reach", "Distance", 5.0);
        Game.enable("Reach");
        Game.tick(1);
        assertSame(zombie, assertInstanceOf(class_3966.class, MC.field_1765).method_17782());
        Game.module("Reach").disable();
        player.method_5996(class_5134.field_47759).method_6192(5.0);
        Game.tick(1);
        assertSame(zombie, assertInstanceOf(class_3966.class, MC.field_1765).method_17782());
    }

    @Test
    void hitboxesLetTheCrosshairPickAnEntityJustMissed() {
        Game.join();
        class_1588 zombie = zombie(1.0, 2.5);
        set("Hitboxes", "Expand", 0.5);
        Game.tick(1);
        assertFalse(MC.field_1765 instanceof class_3966);
        Game.enable("Hitboxes");
        Game.tick(1);
        assertSame(zombie, assertInstanceOf(class_3966.class, MC.field_1765).method_17782());
    }

    @Test
    void aimAssistTurnsTowardANearbyPlayer() {
        class_746 player = Game.join();
        set("Aim Assist", "Visible Only", false);
        zombie(-2.5, 3.5);
        Game.enable("Aim Assist");
        Game.tick(3);
        assertTrue(Math.abs(player.method_36454()) < 2);
        spawn(new class_745(MC.field_1687, "Alex"), 2.5, 3.5);
        Game.tick(1);
        assertTrue(player.method_36454() < -8);
        Game.tick(20);
        assertEquals(-33.7, player.method_36454(), 2.0);
        assertTrue(player.method_36455() < 0);
    }

    @Test
    void aimAssistAimsOnlyAtAPlayerInSight() {
        class_746 player = Game.join();
        for (int x = -1; x < 3; x++) {
            for (int y = 64; y < 66; y++) MC.field_1687.method_8501(new class_2338(x, y, 2), class_2246.field_10340.method_9564());
        }
        spawn(new class_745(MC.field_1687, "Alex"), 1.5, 3.5);
        set("Aim Assist", "Visible Only", true);
        Game.enable("Aim Assist");
        Game.tick(3);
        assertEquals(0, player.method_36454());
        for (int x = -1; x < 3; x++) MC.field_1687.method_8501(new class_2338(x, 65, 2), class_2246.field_10124.method_9564());
        Game.tick(3);
        assertTrue(player.method_36454() < -5);
    }

    @Test
    void swordSwapSelectsSwordWhenBlockingAndOnShieldBreak() {
        class_746 player = Game.join();
        Game.give(4, class_1802.field_8406, 1);
        player.method_31548().field_7545 = 4;
        Game.enable("Sword Swap");
        player.method_6019(class_1268.field_5810);
        Game.tick(1);
        assertEquals(0, selected());
        player.method_6021();
        set("Sword Swap", "Sword Slot", 3);
        player.method_31548().field_7545 = 6;
        MC.method_1562().method_11148(new class_2663(zombie(0.5, 2.5), (byte) 30));
        assertEquals(6, selected());
        MC.method_1562().method_11148(new class_2663(player, (byte) 30));
        assertEquals(2, selected());
    }

    @Test
    void armorAlertWarnsOfAWornHelmet() {
        Game.join();
        Game.give(39, class_1802.field_8805, 1);
        Game.enable("Armor Alert");
        MC.field_1724.method_31548().method_5438(39).method_7974(180);
        Game.tick(1);
        assertTrue(MC.chatLines.isEmpty());
        MC.field_1724.method_31548().method_5438(39).method_7974(330);
        Game.tick(1);
        assertEquals(List.of("§c[Armor Alert] Helmet is at 9% durability!"), MC.chatLines);
        assertEquals(List.of(class_3417.field_14627), MC.method_1483().played);
    }

    @Test
    void autoGappleHoldsUseWithGappleInHandWhileLow() {
        class_746 player = Game.join();
        Game.give(2, class_1802.field_8463, 8);
        Game.enable("Auto Gapple");
        Game.tick(2);
        assertTrue(player.method_6079().method_7960());
        player.method_6033(10);
        Game.tick(1);
        assertSame(class_1802.field_8463, player.method_6079().method_7909());
        assertTrue(player.method_31548().method_5438(2).method_7960());
        assertTrue(MC.field_1690.field_1904.method_1434());
        player.method_6033(20);
        Game.tick(1);
        assertFalse(MC.field_1690.field_1904.method_1434());
        set("Auto Gapple", "Offhand", false);
        Game.give(5, class_1802.field_8367, 1);
        player.method_6033(10);
        Game.tick(1);
        assertEquals(5, selected());
        assertTrue(MC.field_1690.field_1904.method_1434());
        player.method_31548().method_5447(5, class_1799.field_8037);
        Game.tick(1);
        assertEquals(0, selected());
        assertFalse(MC.field_1690.field_1904.method_1434());
    }

    @Test
    void breachSwapHitsPlayersWithTheMaceThenSwapsBack() {
        Game.join();
        Game.give(1, class_1802.field_49814, 1);
        Game.enable("BreachSwap");
        Game.tick(3);
        assertEquals(0, selected());
        attack(zombie(0.5, 2.5));
        assertEquals(0, selected());
        attack(spawn(new class_745(MC.field_1687, "Alex"), 0.5, 2.5));
        assertEquals(1, selected());
        Game.tick(2);
        assertEquals(1, selected());
        Game.tick(1);
        assertEquals(0, selected());
    }

    @Test
    void swordPlaceObsidianPlacesWhereTheSwordPointsOnRightClick() {
        class_746 player = Game.join();
        Game.give(0, class_1802.field_8802, 1);
        Game.give(3, class_1802.field_8281, 5);
        player.method_36457(45);
        Game.enable("SwordPlaceObsidian");
        Game.tick(2);
        assertTrue(MC.field_1687.method_22347(new class_2338(0, 64, 2)));
        MC.field_1690.field_1904.method_23481(true);
        Game.tick(1);
        assertSame(class_2246.field_10540, MC.field_1687.method_8320(new class_2338(0, 64, 2)).method_26204());
        assertEquals(3, selected());
        assertEquals(1, player.swings);
        Game.tick(5);
        assertEquals(0, selected());
        assertEquals(4, player.method_31548().method_5438(3).method_7947());
    }

    @Test
    void antiTrapHitsTrapEntitiesAround() {
        Game.join();
        class_1531 stand = spawn(new class_1531(class_1299.field_6131, MC.field_1687), 2.5, 0.5);
        class_1688 cart = spawn(new class_1688(class_1299.field_6096, MC.field_1687), -1.5, 0.5);
        set("AntiTrap", "ArmorStands", false);
        Game.enable("AntiTrap");
        Game.tick(1);
        assertEquals(List.of(cart), MC.field_1761.attacks);
        set("AntiTrap", "ArmorStands", true);
        Game.tick(1);
        assertEquals(List.of(cart, stand), MC.field_1761.attacks);
        set("AntiTrap", "ArmorStands", false);
        set("AntiTrap", "Minecarts", false);
        class_2338 piston = new class_2338(2, 65, 0);
        MC.field_1687.method_8501(piston, class_2246.field_10560.method_9564());
        Game.tick(1);
        assertTrue(MC.field_1687.method_22347(piston));
    }

    @Test
    void autoDoubleHandEquipsTotemAfterPop() {
        class_746 player = Game.join();
        Game.give(20, class_1802.field_8288, 1);
        Game.enable("AutoDoubleHand");
        MC.method_1562().method_11148(new class_2663(zombie(0.5, 2.5), (byte) 35));
        Game.tick(1);
        assertTrue(player.method_6079().method_7960());
        player.method_6033(1);
        MC.method_1562().method_11148(new class_2663(player, (byte) 35));
        Game.tick(1);
        assertSame(class_1802.field_8288, player.method_6079().method_7909());
    }

    @Test
    void autoInvTotemMovesTotemToOffhandEveryDelay() {
        class_746 player = Game.join();
        Game.give(30, class_1802.field_8288, 1);
        Game.enable("AutoInvTotem");
        Game.tick(1);
        assertTrue(player.method_6079().method_7960());
        Game.tick(1);
        assertSame(class_1802.field_8288, player.method_6079().method_7909());
    }

    @Test
    void hoverTotemEquipsTotemWhileAScreenIsOpen() {
        class_746 player = Game.join();
        Game.give(20, class_1802.field_8288, 1);
        Game.enable("HoverTotem");
        Game.tick(2);
        assertTrue(player.method_6079().method_7960());
        Game.openGui();
        Game.tick(1);
        assertSame(class_1802.field_8288, player.method_6079().method_7909());
        class_1799 worn = player.method_6079();
        Game.give(21, class_1802.field_8288, 1);
        Game.tick(1);
        assertSame(worn, player.method_6079());
    }

    @Test
    void triggerBotAttacksHostileUnderCrosshair() {
        class_746 player = Game.join();
        set("Trigger Bot", "Reaction Time", 0);
        class_1296 pig = spawn(new class_1296(class_1299.field_6093, MC.field_1687), 0.5, 2.5);
        Game.enable("Trigger Bot");
        Game.give(0, class_1802.field_8802, 1);
        Game.tick(2);
        MC.field_1687.method_2945(pig.method_5628(), class_1297.class_5529.field_26999);
        class_1588 zombie = zombie(0.5, 2.5);
        Game.give(0, class_1802.field_8831, 1);
        Game.tick(1);
        assertTrue(MC.field_1761.attacks.isEmpty());
        Game.give(0, class_1802.field_8802, 1);
        Game.tick(2);
        assertEquals(List.of(zombie), MC.field_1761.attacks);
        assertEquals(1, player.swings);
    }

    @Test
    void autoPotThrowsHealingPotionWhenLow() {
        class_746 player = Game.join();
        class_1799 potion = new class_1799(class_1802.field_8436, 2);
        potion.method_57379(class_9334.field_49651, new class_1844(Optional.empty(), Optional.empty(),
                List.of(new class_1293(class_1294.field_5915, 1, 1, false, false)), Optional.empty()));
        player.method_31548().method_5447(4, potion);
        Game.give(2, class_1802.field_8436, 1);
        Game.enable("Auto Pot");
        Game.tick(1);
        assertEquals(2, potion.method_7947());
        player.method_6033(8);
        player.method_36457(20);
        Game.tick(1);
        assertEquals(1, potion.method_7947());
        assertEquals(1, player.method_31548().method_5438(2).method_7947());
        assertEquals(20f, player.method_36455());
        assertEquals(0, selected());
    }

    @Test
    void wTapStopsSprintOnHitAndResumesAfterDelay() {
        class_746 player = Game.join();
        Game.enable("W-Tap");
        player.method_5728(true);
        attack(zombie(0.5, 2.5));
        assertFalse(player.method_5624());
        Game.tick(2);
        assertFalse(player.method_5624());
        Game.tick(1);
        assertTrue(player.method_5624());
    }

    @Test
    void axeSwapHitsShieldingTargetAgainWithAxe() {
        class_746 player = Game.join();
        Game.give(0, class_1802.field_8802, 1);
        Game.give(4, class_1802.field_8406, 1);
        Game.enable("Axe Swap");
        class_1588 zombie = zombie(0.5, 2.5);
        attack(zombie);
        class_745 alex = shieldingAlex();
        attack(alex);
        assertEquals(List.of(zombie, alex, alex), MC.field_1761.attacks);
        assertEquals(1, player.swings);
        assertEquals(0, selected());
    }

    @Test
    void stunSlamHitsWithAxeThenBackToMace() {
        class_746 player = Game.join();
        Game.give(1, class_1802.field_49814, 1);
        Game.give(5, class_1802.field_8406, 1);
        set("Stun Slam", "Delay", 0);
        Game.enable("Stun Slam");
        class_745 alex = shieldingAlex();
        attack(alex);
        assertEquals(List.of(alex, alex), MC.field_1761.attacks);
        assertEquals(1, selected());
        assertEquals(1, player.swings);
        set("Stun Slam", "Delay", 1);
        attack(alex);
        assertEquals(3, MC.field_1761.attacks.size());
    }

    @Test
    void clientCrystalsRemovesPunchedCrystal() {
        Game.join();
        class_1511 crystal = spawn(new class_1511(class_1299.field_6110, MC.field_1687), 0.5, 2.5);
        Game.enable("Client Crystals");
        Game.tick(1);
        assertSame(crystal, MC.field_1687.method_8469(crystal.method_5628()));
        MC.field_1690.field_1886.method_23481(true);
        Game.tick(2);
        assertNull(MC.field_1687.method_8469(crystal.method_5628()));
    }

    @Test
    void crystalSwitchSelectsCrystalWhenPunchingObsidian() {
        class_746 player = Game.join();
        Game.give(0, class_1802.field_8802, 1);
        Game.give(5, class_1802.field_8301, 16);
        player.method_36457(45);
        Game.enable("Crystal Switch");
        Game.enable("Criticals");
        punch();
        assertEquals(0, selected());
        MC.field_1687.method_8501(new class_2338(0, 63, 2), class_2246.field_10540.method_9564());
        punch();
        assertEquals(5, selected());
        assertTrue(MC.method_1562().sentPackets.isEmpty());
    }

    @Test
    void obsidianSwitchSelectsObsidianWhenPunchingABlock() {
        class_746 player = Game.join();
        Game.give(0, class_1802.field_8802, 1);
        Game.give(7, class_1802.field_8281, 16);
        Game.enable("Obsidian Switch");
        class_1588 zombie = zombie(0.5, 2.5);
        punch();
        assertEquals(List.of(zombie), MC.field_1761.attacks);
        assertEquals(0, selected());
        player.method_36457(45);
        punch();
        assertEquals(7, selected());
    }

    @Test
    void pearlSwitchSelectsPearlOnRightClickWithSword() {
        class_746 player = Game.join();
        Game.give(0, class_1802.field_8288, 1);
        Game.give(1, class_1802.field_8802, 1);
        Game.give(6, class_1802.field_8634, 16);
        Game.enable("Pearl Switch");
        MC.field_1690.field_1904.method_23481(true);
        Game.tick(1);
        assertEquals(0, selected());
        player.method_31548().field_7545 = 1;
        Game.tick(1);
        assertEquals(6, selected());
    }
}

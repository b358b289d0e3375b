package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PlayerTest {
    private static class_1277 openChest() {
        class_1277 chest = new class_1277(27);
        MC.field_1724.field_7512 = new class_1707(1, MC.field_1724.method_31548(), chest, 3);
        return chest;
    }

    @AfterEach
    void releaseKeys() {
        MC.field_1690.field_1886.method_23481(false);
        MC.field_1690.field_1904.method_23481(false);
    }

    private static class_1792 item(int slot) {
        return MC.field_1724.method_31548().method_5438(slot).method_7909();
    }

    @Test
    void autoEatMovesBestFoodToOffhandKeepsItAndEatsWhenHungry() {
        class_746 p = Game.join();
        Game.give(2, class_1802.field_8176, 8);
        Game.give(3, class_1802.field_8071, 8);
        Game.setting("AutoEat", "Saturation").setValue(14);
        Game.enable("AutoEat");
        Game.tick(1);
        assertFalse(MC.field_1690.field_1904.method_1434());
        p.method_7344().method_7580(10);
        Game.tick(2);
        assertEquals(class_1802.field_8071, p.method_6079().method_7909());
        assertEquals(class_1802.field_8176, item(2));
        assertTrue(MC.field_1690.field_1904.method_1434());
        p.method_7344().method_7580(20);
        Game.tick(1);
        assertFalse(MC.field_1690.field_1904.method_1434());
        // With food left only in the offhand, it is still eaten
        p.method_31548().method_5447(2, class_1799.field_8037);
        p.method_7344().method_7580(10);
        Game.tick(1);
        assertTrue(MC.field_1690.field_1904.method_1434());
    }

    @Test
    void chestStealerEmptiesChestThenCloses() {
        class_746 p = Game.join();
        class_1277 chest = openChest();
        chest.method_5447(0, new class_1799(class_1802.field_8477, 5));
        chest.method_5447(7, new class_1799(class_1802.field_8831, 3));
        Game.setting("ChestStealer", "Delay").setValue(0);
        Game.setting("ChestStealer", "AutoClose").setValue(true);
        Game.setting("ChestStealer", "Filter").setValue(true);
        Game.enable("ChestStealer");
        Game.tick(3);
        assertTrue(chest.method_5438(0).method_7960());
        assertEquals(3, chest.method_5438(7).method_7947());
        assertEquals(class_1802.field_8477, item(8));
        assertSame(p.field_7498, p.field_7512);
        assertFalse(Game.module("ChestStealer").isEnabled());
        // A chest closed partway: the next chest is scanned from its first slot
        Game.setting("ChestStealer", "AutoClose").setValue(false);
        Game.enable("ChestStealer");
        openChest().method_5447(0, new class_1799(class_1802.field_8477, 1));
        Game.tick(1);
        p.method_3137();
        Game.tick(1);
        class_1277 next = openChest();
        next.method_5447(0, new class_1799(class_1802.field_8463, 1));
        next.method_5447(1, new class_1799(class_1802.field_8831, 1));
        Game.tick(1);
        assertTrue(next.method_5438(0).method_7960());
        Game.module("ChestStealer").disable();
    }

    /** Fills a new chest with slot, item, count triples, lets Chest Sorter tick, and lists the chest up to its last stack. */
    private static java.util.List<String> sorted(Object... stacks) {
        class_1277 chest = openChest();
        for (int i = 0; i < stacks.length; i += 3) chest.method_5447((int) stacks[i], new class_1799((class_1792) stacks[i + 1], (int) stacks[i + 2]));
        Game.tick(30);
        java.util.List<String> slots = new java.util.ArrayList<>();
        for (int i = 0; i < 27; i++) slots.add(chest.method_5438(i).toString());
        while (slots.get(slots.size() - 1).startsWith("0 ")) slots.remove(slots.size() - 1);
        return slots;
    }

    @Test
    void chestSorterOrdersByItemAndMergesStacks() {
        Game.join();
        Game.give(0, class_1802.field_8802, 1);
        Game.enable("Chest Sorter");
        Game.openGui();
        class_1792 dirt = class_1802.field_8831, apple = class_1802.field_8463, sword = class_1802.field_8802;
        // By raw item id, the order in which the items are registered (the totem before dirt here).
        assertEquals(java.util.List.of("1 minecraft:totem_of_undying", "64 minecraft:dirt", "25 minecraft:dirt", "10 minecraft:golden_apple"),
                sorted(0, dirt, 5, 1, dirt, 64, 3, class_1802.field_8288, 1, 4, apple, 10, 5, dirt, 20));
        assertEquals(java.util.List.of("64 minecraft:dirt", "6 minecraft:dirt", "1 minecraft:diamond_sword", "1 minecraft:diamond_sword", "3 minecraft:golden_apple"),
                sorted(0, apple, 3, 8, sword, 1, 13, dirt, 40, 20, sword, 1, 26, dirt, 30));
        assertEquals(class_1802.field_8802, item(0));
    }

    @Test
    void inventoryManagerDropsTrashAndSortsHotbar() {
        class_746 p = Game.join();
        Game.give(12, class_1802.field_8511, 10);
        Game.give(5, class_1802.field_8802, 1);
        Game.give(20, class_1802.field_8831, 16);
        Game.give(14, class_1802.field_8635, 3);
        Game.give(25, class_1802.field_8463, 2);
        Game.setting("InventoryManager", "Delay").setValue(0);
        Game.setting("InventoryManager", "SwordSlot").setValue(0);
        Game.setting("InventoryManager", "ClearTrash").setValue(true);
        Game.enable("InventoryManager");
        Game.tick(7);
        assertTrue(p.method_31548().method_5438(12).method_7960());
        assertTrue(p.method_31548().method_5438(14).method_7960());
        assertEquals(2, MC.field_1687.method_8390(class_1542.class, p.method_5829().method_1014(2), e -> true).size());
        assertTrue(MC.field_1687.method_8390(class_1542.class, p.method_5829().method_1014(2), e -> true).get(0).method_6983().method_31574(class_1802.field_8511));
        assertEquals(class_1802.field_8802, item(0));
        assertEquals(class_1802.field_8831, item(1));
        assertEquals(class_1802.field_8463, item(2));
        assertFalse(Game.module("InventoryManager").isEnabled());
    }

    @Test
    void fastPlacePlacesBlocksWhileUseIsHeld() {
        class_746 p = Game.join();
        Game.give(0, class_1802.field_8831, 64);
        p.method_36457(90);
        Game.enable("FastPlace");
        Game.setting("FastPlace", "BlocksPerTick").setValue(1);
        MC.field_1690.field_1904.method_23481(true);
        Game.tick(1);
        assertTrue(MC.field_1687.method_22347(new class_2338(0, 64, 0)));
        Game.setting("FastPlace", "BlocksPerTick").setValue(4);
        Game.tick(1);
        assertTrue(MC.field_1687.method_8320(new class_2338(0, 64, 0)).method_27852(class_2246.field_10566));
    }

    @Test
    void autoToolPicksBestToolWhileMiningAndSwitchesBack() {
        class_746 p = Game.join();
        Game.give(0, class_1802.field_8802, 1);
        Game.give(4, class_1802.field_8377, 1);
        p.method_36457(90);
        Game.enable("Auto Tool");
        MC.field_1761.field_3716 = 100;
        MC.field_1690.field_1886.method_23481(true);
        Game.tick(1);
        assertEquals(4, p.method_31548().field_7545);
        MC.field_1690.field_1886.method_23481(false);
        Game.tick(1);
        assertEquals(0, p.method_31548().field_7545);
    }

    @Test
    void autoReplenishTakesOnlyBiggerStacksUntilTheHotbarHasMost() {
        class_746 p = Game.join();
        Game.give(0, class_1802.field_8801, 3);
        Game.give(10, class_1802.field_8801, 6);
        Game.give(11, class_1802.field_8801, 64);
        Game.setting("Auto Replenish", "Threshold").setValue(16);
        Game.enable("Auto Replenish");
        Game.tick(80);
        assertEquals(64, p.method_31548().method_5438(0).method_7947());
        assertEquals(3, p.method_31548().method_5438(10).method_7947());
        assertEquals(6, p.method_31548().method_5438(11).method_7947());
    }

    @Test
    void noBreakDelayBreaksOneBlockPerTick() {
        Game.join();
        for (int z = 1; z <= 4; z++) MC.field_1687.method_8501(new class_2338(0, 65, z), class_2246.field_10340.method_9564());
        MC.field_1690.field_1886.method_23481(true);
        Game.tick(7);
        assertEquals(2, broken());
        Game.enable("No Break Delay");
        Game.tick(2);
        assertEquals(4, broken());
    }

    private static int broken() {
        int n = 0;
        for (int z = 1; z <= 4; z++) if (MC.field_1687.method_22347(new class_2338(0, 65, z))) n++;
        return n;
    }

    @Test
    void noScrollingKeepsHotbarSlotOnWheel() {
        class_746 p = Game.join();
        MC.field_1729.method_1598(0L, 0, -1);
        assertEquals(1, p.method_31548().field_7545);
        Game.enable("No Scrolling");
        MC.field_1729.method_1598(0L, 0, -1);
        assertEquals(1, p.method_31548().field_7545);
    }
}

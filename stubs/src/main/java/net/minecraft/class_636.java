// Stand-in for Minecraft 1.21.3's ClientPlayerInteractionManager: attacks, block use and breaking, item use, slot clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.MixinDispatcher;

public class class_636 {
    /** Private in the game; the mod's access widener opens it. */
    public int field_3716;
    private int field_3721;
    /** Entities attacked, in order, for the start and tests to read. */
    public final List<class_1297> attacks = new ArrayList<>();

    public void method_2918(class_1657 player, class_1297 target) {
        if (MixinDispatcher.inject(class_636.class, "method_2918", "HEAD", player, target).isCancelled()) return;
        method_2911();
        // The target is only recorded: no packet, damage or cooldown reset, unlike the game.
        attacks.add(target);
    }

    /** The game's per-tick update: keeps the server told of the selected slot. */
    public void method_2927() {
        method_2911();
    }

    /** Tells the server the client's selected slot when it changed since last told here, as the game does. */
    private void method_2911() {
        class_310 client = class_310.method_1551();
        int slot = client.field_1724.method_31548().field_7545;
        if (slot != field_3721) {
            field_3721 = slot;
            client.method_1562().method_52787(new class_2868(slot));
        }
    }

    /** The stack the server uses: for the main hand, the one in the slot it was last told. */
    private class_1799 serverStack(class_1657 player, class_1268 hand) {
        if (hand != class_1268.field_5808) return player.method_6079();
        return player.method_31548().method_5438(class_310.method_1551().method_1562().serverSlot);
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        method_2911();
        class_638 world = class_310.method_1551().field_1687;
        class_1799 stack = serverStack(player, hand);
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_23152)) {
            int charges = state.method_11654(class_4969.field_23153);
            if (stack.method_31574(class_1802.field_8801) && charges < 4) {
                world.method_8501(pos, state.method_11657(class_4969.field_23153, charges + 1));
                stack.method_7934(1);
                return class_1269.field_5812;
            }
            if (charges > 0) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
                world.particles.add(class_2398.field_11220);
                return class_1269.field_5812;
            }
        }
        if (stack.method_31574(class_1802.field_8301)) {
            if (!(state.method_27852(class_2246.field_10540) || state.method_27852(class_2246.field_9987)) || !world.method_22347(pos.method_10084())) return class_1269.field_5814;
            class_1511 crystal = new class_1511(class_1299.field_6110, world);
            crystal.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5);
            world.method_53875(crystal);
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        if (stack.method_7909() instanceof class_1747 blockItem) {
            class_2338 target = state.method_45474() ? pos : pos.method_10093(hit.method_17780());
            if (!world.method_8320(target).method_45474()) return class_1269.field_5814;
            world.method_8501(target, blockItem.method_7711().method_9564());
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        method_2911();
        class_1799 stack = serverStack(player, hand);
        class_1792 item = stack.method_7909();
        if (item instanceof class_1776 || item instanceof class_1812 || item instanceof class_1823 || item instanceof class_1771
                || item == class_1802.field_49098 || item == class_1802.field_8639) {
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
        if (syncId != player.field_7512.field_7763) return;
        // Applied only locally; the game also sends the click to the server.
        player.field_7512.method_7593(slotId, button, action, player);
    }

    /** Starts breaking the punched block; {@link #method_2902} breaks it while the key is held. */
    public boolean method_2910(class_2338 pos, class_2350 direction) {
        MixinDispatcher.injectReturnable(class_636.class, "method_2910", "HEAD", false, pos, direction);
        return true;
    }

    /** Breaks the block once the cooldown is over, then waits 5 ticks, as the game does. */
    public boolean method_2902(class_2338 pos, class_2350 direction) {
        MixinDispatcher.injectReturnable(class_636.class, "method_2902", "HEAD", false, pos, direction);
        if (field_3716 > 0) {
            field_3716--;
            return true;
        }
        class_638 world = class_310.method_1551().field_1687;
        if (world.method_22347(pos)) return false;
        // Any block breaks at once here, whatever its hardness or tool; the game, outside
        // creative, builds up progress over ticks.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        field_3716 = 5;
        return true;
    }
}

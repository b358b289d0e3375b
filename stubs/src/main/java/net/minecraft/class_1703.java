// Stand-in for Minecraft 1.21.3's ScreenHandler: slots and what a click does to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected void method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    /** Moves the slot's stack to the other part of the screen; returns what is left in the slot. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** Moves as much of the stack as fits into slots start..end-1, merging first, from the end when fromLast. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 there = slot.method_7677();
                // Merges on the item alone, ignoring components, unlike Minecraft, which merges
                // only stacks whose items and components are equal.
                if (pass == 0 && !there.method_7960() && there.method_7909() == stack.method_7909()) {
                    int add = Math.min(stack.method_7947(), there.method_7914() - there.method_7947());
                    if (add > 0) {
                        there.method_7939(there.method_7947() + add);
                        stack.method_7934(add);
                        moved = true;
                    }
                } else if (pass == 1 && there.method_7960()) {
                    slot.method_7673(stack.method_7972());
                    stack.method_7939(0);
                    moved = true;
                }
            }
        }
        return moved;
    }

    public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {
        class_1661 inventory = player.method_31548();
        class_1735 slot = slotIndex >= 0 ? field_7761.get(slotIndex) : null;
        switch (action) {
            case field_7791 -> {
                if (button >= 9 && button != 40) return;
                class_1799 other = inventory.method_5438(button);
                inventory.method_5447(button, slot.method_7677());
                slot.method_7673(other);
            }
            // Runs the quick move once, unlike Minecraft, which repeats it while it returns a
            // non-empty stack of the item still in the slot.
            case field_7794 -> method_7601(player, slotIndex);
            case field_7795 -> {
                class_1799 stack = slot.method_7677();
                if (stack.method_7960()) return;
                class_1799 dropped = stack.method_7972();
                dropped.method_7939(button == 1 ? stack.method_7947() : 1);
                stack.method_7934(dropped.method_7947());
                if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
                class_638 world = (class_638) player.method_37908();
                world.method_53875(new class_1542(world, player.method_23317(), player.method_33571().field_1351 - 0.3, player.method_23321(), dropped));
            }
            case field_7790 -> {
                if (slot == null) return;
                class_1799 inSlot = slot.method_7677();
                // The button is ignored here, unlike Minecraft, where a right click takes half the
                // slot's stack or places one item.
                if (!cursorStack.method_7960() && !inSlot.method_7960() && inSlot.method_7909() == cursorStack.method_7909()) {
                    int add = Math.min(cursorStack.method_7947(), inSlot.method_7914() - inSlot.method_7947());
                    inSlot.method_7939(inSlot.method_7947() + add);
                    cursorStack.method_7934(add);
                    if (cursorStack.method_7960()) cursorStack = class_1799.field_8037;
                } else {
                    slot.method_7673(cursorStack);
                    cursorStack = inSlot;
                }
            }
            default -> { }
        }
    }
}

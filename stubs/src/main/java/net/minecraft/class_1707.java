// Stand-in for Minecraft 1.21.3's GenericContainerScreenHandler: the chest's rows, then the player's 27 + 9.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final int rows;

    public class_1707(int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(syncId);
        this.rows = rows;
        for (int i = 0; i < rows * 9; i++) method_7621(new class_1735(inventory, i));
        for (int i = 9; i < 36; i++) method_7621(new class_1735(playerInventory, i));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(playerInventory, i));
    }

    public int method_17388() { return rows; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 stack = method_7611(index).method_7677();
        if (stack.method_7960()) return class_1799.field_8037;
        if (index < rows * 9) method_7616(stack, rows * 9, field_7761.size(), true);
        else method_7616(stack, 0, rows * 9, false);
        if (stack.method_7960()) method_7611(index).method_7673(class_1799.field_8037);
        // Returns the remainder; Minecraft returns a copy of the stack before the move, or empty
        // when nothing moved.
        return stack;
    }
}

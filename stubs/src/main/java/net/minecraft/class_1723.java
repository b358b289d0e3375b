// Stand-in for Minecraft 1.21.3's PlayerScreenHandler: 0 crafting result, 1-4 grid, 5-8 armour head to feet, 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        class_1277 crafting = new class_1277(5);
        for (int i = 0; i < 5; i++) method_7621(new class_1735(crafting, i));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(inventory, 39 - i));
        for (int i = 9; i < 36; i++) method_7621(new class_1735(inventory, i));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i));
        method_7621(new class_1735(inventory, 40));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 stack = method_7611(index).method_7677();
        if (stack.method_7960()) return class_1799.field_8037;
        class_10192 equippable = stack.method_57824(class_9334.field_54196);
        // Offhand items are not sent to slot 45 here, unlike Minecraft, which moves them there
        // when it is empty; the return is also the remainder.
        if (index >= 9 && equippable != null && equippable.comp_3174() != class_1304.field_6173 && equippable.comp_3174() != class_1304.field_6171) {
            int armorSlot = 8 - (equippable.comp_3174().ordinal() - class_1304.field_6166.ordinal());
            if (!method_7611(armorSlot).method_7681()) {
                method_7611(armorSlot).method_7673(stack);
                method_7611(index).method_7673(class_1799.field_8037);
                return class_1799.field_8037;
            }
        }
        if (index >= 9 && index < 36) method_7616(stack, 36, 45, false);
        else if (index >= 36 && index < 45) method_7616(stack, 9, 36, false);
        else method_7616(stack, 9, 45, false);
        if (stack.method_7960()) method_7611(index).method_7673(class_1799.field_8037);
        return stack;
    }
}

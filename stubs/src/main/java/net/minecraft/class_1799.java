// Stand-in for Minecraft 1.21.3's ItemStack: an item, a count, damage and set components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return this == field_8037 || item == class_1802.field_8162 || count <= 0; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909() && a.components.equals(b.components); }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { this.count -= amount; }
    public int method_7914() { return item.maxCount; }
    public int method_7936() { return item.maxDamage; }
    public int method_7919() { return damage; }
    /**
     * Stores damage as given in a field, unlike Minecraft, which clamps it to 0 through the
     * maximum damage and keeps it as a component.
     */
    public void method_7974(int damage) { this.damage = damage; }

    /**
     * Any block of positive hardness gets the item's speed here; Minecraft applies the tool
     * component's per-block rules.
     */
    public float method_7924(class_2680 state) {
        return state.method_26214(null, null) > 0 ? item.miningSpeed : 1.0f;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (components.containsKey(type)) return (T) components.get(type);
        return item.method_57347().method_57829(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}

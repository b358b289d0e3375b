// Stand-in for Minecraft 1.21.3's Item: a kind of item with its raw id, stack size, durability and components.
package net.minecraft;

public class class_1792 {
    private static int registered;
    /** The raw id: the order in which the items are registered. */
    private final int rawId = registered++;
    final String name;
    final int maxCount;
    final int maxDamage;
    final float miningSpeed;
    private final class_9323 components = new class_9323();

    public class_1792(String name, int maxCount, int maxDamage, float miningSpeed) {
        this.name = name;
        this.maxCount = maxCount;
        this.maxDamage = maxDamage;
        this.miningSpeed = miningSpeed;
    }

    public static int method_7880(class_1792 item) { return item.rawId; }

    public class_9323 method_57347() { return components; }

    <T> class_1792 with(class_9331<T> type, T value) {
        components.values.put(type, value);
        return this;
    }

    @Override
    public String toString() { return "minecraft:" + name; }
}

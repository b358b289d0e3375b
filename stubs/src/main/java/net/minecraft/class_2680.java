// Stand-in for Minecraft 1.21.3's BlockState: a block with property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Setting a property the state lacks adds it here instead of throwing, and each change builds a
 * new object rather than a shared one; solidity ignores the block's own rule.
 */
public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_26215() { return block.air; }
    public boolean method_45474() { return block.replaceable; }
    public float method_26214(class_1922 world, class_2338 pos) { return block.hardness; }
    public boolean method_26212(class_1922 world, class_2338 pos) { return !block.air && !block.replaceable; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.method_11899() + " on " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> copy = new HashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return block + values.toString(); }
}

// Stand-in for Minecraft 1.21.3's Chunk: the block states and block entities of one 16x16 column.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Setting a block never creates a block entity and returns the old state even when it is
 * unchanged, where the game's WorldChunk returns null.
 */
public abstract class class_2791 implements class_1922 {
    protected final class_1923 field_34538;
    protected final Map<class_2338, class_2680> states = new HashMap<>();
    protected final Map<class_2338, class_2586> field_34543 = new HashMap<>();

    protected class_2791(class_1923 pos) {
        this.field_34538 = pos;
    }

    public class_1923 method_12004() { return field_34538; }

    public Set<class_2338> method_12021() { return field_34543.keySet(); }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { return field_34543.get(pos); }

    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
        class_2680 old = method_8320(pos);
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        if (!state.method_27852(old.method_26204())) field_34543.remove(pos);
        return old;
    }

    public void method_12007(class_2586 blockEntity) {
        field_34543.put(blockEntity.method_11016(), blockEntity);
    }
}

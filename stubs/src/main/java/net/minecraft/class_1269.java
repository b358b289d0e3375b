// Stand-in for Minecraft 1.21.3's ActionResult: what an interaction came to.
package net.minecraft;

public interface class_1269 {
    class_9860 field_5812 = new class_9860(class_9861.field_52427);
    class_9860 field_21466 = new class_9860(class_9861.field_52428);
    class_9857 field_5814 = new class_9857();
    class_9859 field_5811 = new class_9859();

    /**
     * The game's success record also carries an item context.
     */
    record class_9860(class_9861 comp_2909) implements class_1269 {
    }

    record class_9857() implements class_1269 {
    }

    record class_9859() implements class_1269 {
    }

    enum class_9861 {
        field_52426,
        field_52427,
        field_52428
    }
}

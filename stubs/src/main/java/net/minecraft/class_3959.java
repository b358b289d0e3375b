// Stand-in for Minecraft 1.21.3's RaycastContext: the segment of a block raycast.
package net.minecraft;

public class class_3959 {
    final class_243 start;
    final class_243 end;

    /**
     * Shape type, fluid handling and entity are dropped here; the game keeps and uses them.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public enum class_3960 {
        field_17558,
        field_17559,
        field_17560,
        field_36338
    }

    public enum class_242 {
        field_1348,
        field_1345,
        field_1347,
        field_36336
    }
}

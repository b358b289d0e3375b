// Stand-in for Minecraft 1.21.3's EntityType: a kind of entity with its name and size.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player", 0.6f, 1.8f);
    public static final class_1299<class_1531> field_6131 = new class_1299<>("armor_stand", 0.5f, 1.975f);
    public static final class_1299<class_1511> field_6110 = new class_1299<>("end_crystal", 2.0f, 2.0f);
    public static final class_1299<class_1542> field_6052 = new class_1299<>("item", 0.25f, 0.25f);
    public static final class_1299<class_1688> field_6096 = new class_1299<>("minecart", 0.98f, 0.7f);
    public static final class_1299<class_1588> field_6051 = new class_1299<>("zombie", 0.6f, 1.95f);
    public static final class_1299<class_1296> field_6093 = new class_1299<>("pig", 0.9f, 0.9f);

    final String name;
    final float width;
    final float height;

    private class_1299(String name, float width, float height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }
}

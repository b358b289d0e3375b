// Stand-in for Minecraft 1.21.3's SimpleOption: an option holding a value, which setValue keeps within the option's range.
package net.minecraft;

public class class_7172<T> {
    /** Private in the game; the mod's access widener opens it. */
    public T field_37868;
    private final T defaultValue;
    private final double min;
    private final double max;

    public class_7172(T value, double min, double max) {
        this.field_37868 = value;
        this.defaultValue = value;
        this.min = min;
        this.max = max;
    }

    public T method_41753() { return field_37868; }

    /** As the game's validating callbacks do, a value outside the option's range is refused and the default is set. */
    public void method_41748(T value) {
        double number = ((Number) value).doubleValue();
        field_37868 = number >= min && number <= max ? value : defaultValue;
    }
}

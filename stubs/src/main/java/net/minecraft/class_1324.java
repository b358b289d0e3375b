// Stand-in for Minecraft 1.21.3's EntityAttributeInstance.
package net.minecraft;

public class class_1324 {
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute) {
        this.baseValue = attribute.comp_349().fallback;
    }

    public double method_6201() { return baseValue; }
    /**
     * Sets the base value only; Minecraft also runs its update callback when the value changes.
     */
    public void method_6192(double value) { this.baseValue = value; }
}

// Stand-in for Minecraft 1.21.3's PlayerEntity: inventory, screen handlers, hunger and reach.
package net.minecraft;

import net.fabricmc.loader.impl.MixinDispatcher;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class class_1657 extends class_1309 {
    public final class_1723 field_7498;
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hunger = new class_1702();
    private final String name;

    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.field_7498 = new class_1723(inventory);
        this.field_7512 = field_7498;
    }

    public class_1661 method_31548() { return inventory; }
    public class_1702 method_7344() { return hunger; }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544.get(0);
            case field_6166 -> inventory.field_7548.get(0);
            case field_6172 -> inventory.field_7548.get(1);
            case field_6174 -> inventory.field_7548.get(2);
            case field_6169 -> inventory.field_7548.get(3);
            default -> class_1799.field_8037;
        };
    }

    /**
     * Both reach getters read only the attribute's base value, so modifiers never count here,
     * unlike Minecraft, which reads the modified attribute value.
     */
    public double method_55755() {
        CallbackInfoReturnable<Double> cir = MixinDispatcher.injectReturnable(class_1657.class, "method_55755", "HEAD", null);
        if (cir.isCancelled()) return cir.getReturnValue();
        return method_5996(class_5134.field_47759).method_6201();
    }

    public double method_55754() { return method_5996(class_5134.field_47758).method_6201(); }

    public void method_23669() { gliding = true; }

    public void method_7353(class_2561 message, boolean overlay) {}

    public void method_7331() {
        method_6033(method_6063());
    }
}

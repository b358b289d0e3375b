// Stand-in for Minecraft 1.21.3's LivingEntity: health, effects, attributes, item use and gliding.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public int field_6235;
    private float health = 20.0f;
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private class_1268 activeHand;
    private int itemUseTime;
    /** Elytra gliding: started by the player's method_23669, ended on landing. */
    boolean gliding;
    /** How often the hand was swung, for tests to read. */
    public int swings;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    /**
     * Fixed at 20 in this stub; the game reads the max-health attribute.
     */
    public float method_6063() { return 20.0f; }
    public boolean method_29504() { return health <= 0; }

    @Override
    public boolean method_5805() { return !method_29504(); }

    /**
     * Always replaces any existing effect and accepts it, whereas the game may reject an effect or
     * merge it with the one present.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) { return effects.remove(type) != null; }
    public boolean method_6059(class_6880<class_1291> type) { return effects.containsKey(type); }
    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    /**
     * Always empty here, so method_6096 gives 0 and method_6039 false; the game returns the
     * equipped stack.
     */
    public class_1799 method_6118(class_1304 slot) { return class_1799.field_8037; }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    /**
     * Counts non-empty armour slots, whereas the game returns the armour attribute value.
     */
    public int method_6096() {
        int armor = 0;
        for (class_1304 slot : new class_1304[]{class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169}) {
            if (!method_6118(slot).method_7960()) armor++;
        }
        return armor;
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
        itemUseTime = 0;
    }

    public void method_6021() { activeHand = null; }
    public boolean method_6115() { return activeHand != null; }
    public int method_6048() { return method_6115() ? itemUseTime : 0; }

    public boolean method_6039() {
        return method_6115() && method_6118(activeHand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171).method_31574(class_1802.field_8255);
    }

    public boolean method_6128() { return gliding; }

    /** Line of sight: no collider block on the segment from this entity's eyes to the other's, within 128 blocks. */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        class_243 from = method_33571();
        class_243 to = entity.method_33571();
        if (to.method_1022(from) > 128.0) return false;
        return method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this))
                .method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Fixed jump speed with no sprint boost, unlike the game.
     */
    public void method_6043() {
        method_18800(method_18798().field_1352, 0.42, method_18798().field_1350);
        method_24830(false);
    }

    public void method_6104(class_1268 hand) { swings++; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6235 > 0) field_6235--;
        if (activeHand != null) itemUseTime++;
        if (method_24828()) gliding = false;
    }
}

package com.elvovel.client.module.setting;

public class EnumSetting<E extends Enum<E>> extends Setting<E> {

    private final E[] values;

    public EnumSetting(String name, String description, E defaultValue) {
        super(name, description, defaultValue);
        this.values = (E[]) defaultValue.getDeclaringClass().getEnumConstants();
    }

    public E[] getValues() {
        return values;
    }

    public void cycle() {
        int current = getValue().ordinal();
        int next = (current + 1) % values.length;
        setValue(values[next]);
    }

    public void cycleReverse() {
        int current = getValue().ordinal();
        int prev = (current - 1 + values.length) % values.length;
        setValue(values[prev]);
    }

    @Override
    public Object toJson() {
        return getValue().name();
    }

    @Override
    public void fromJson(Object json) {
        if (json instanceof String s) {
            try {
                setValue(Enum.valueOf(getValue().getDeclaringClass(), s));
            } catch (IllegalArgumentException e) {
                // invalid value, ignore
            }
        }
    }
}

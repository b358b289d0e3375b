package com.elvovel.client.module.setting;

public class IntSetting extends Setting<Integer> {

    private final int min;
    private final int max;
    private final int step;

    public IntSetting(String name, String description, int defaultValue, int min, int max, int step) {
        super(name, description, defaultValue);
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public int getMin() { return min; }
    public int getMax() { return max; }
    public int getStep() { return step; }

    @Override
    public Object toJson() {
        return getValue();
    }

    @Override
    public void fromJson(Object json) {
        if (json instanceof Number n) {
            setValue(n.intValue());
        }
    }
}

package com.elvovel.client.module.setting;

public class DoubleSetting extends Setting<Double> {

    private final double min;
    private final double max;
    private final double step;

    public DoubleSetting(String name, String description, double defaultValue, double min, double max, double step) {
        super(name, description, defaultValue);
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public double getMin() { return min; }
    public double getMax() { return max; }
    public double getStep() { return step; }

    @Override
    public Object toJson() {
        return getValue();
    }

    @Override
    public void fromJson(Object json) {
        if (json instanceof Number n) {
            setValue(n.doubleValue());
        }
    }
}

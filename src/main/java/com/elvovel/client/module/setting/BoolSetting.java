package com.elvovel.client.module.setting;

public class BoolSetting extends Setting<Boolean> {

    public BoolSetting(String name, String description, Boolean defaultValue) {
        super(name, description, defaultValue);
    }

    @Override
    public Object toJson() {
        return getValue();
    }

    @Override
    public void fromJson(Object json) {
        if (json instanceof Boolean b) {
            setValue(b);
        }
    }

    public void toggle() {
        setValue(!getValue());
    }
}

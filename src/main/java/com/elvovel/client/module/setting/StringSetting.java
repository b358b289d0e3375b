package com.elvovel.client.module.setting;

public class StringSetting extends Setting<String> {

    public StringSetting(String name, String description, String defaultValue) {
        super(name, description, defaultValue);
    }

    @Override
    public Object toJson() {
        return getValue();
    }

    @Override
    public void fromJson(Object json) {
        if (json instanceof String s) {
            setValue(s);
        }
    }
}

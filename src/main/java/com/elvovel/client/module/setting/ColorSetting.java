package com.elvovel.client.module.setting;

import com.google.gson.JsonObject;

public class ColorSetting extends Setting<int[]> {

    public ColorSetting(String name, String description, int r, int g, int b, int a) {
        super(name, description, new int[]{r, g, b, a});
    }

    public int getR() { return getValue()[0]; }
    public int getG() { return getValue()[1]; }
    public int getB() { return getValue()[2]; }
    public int getA() { return getValue()[3]; }

    public void setR(int v) { getValue()[0] = Math.max(0, Math.min(255, v)); }
    public void setG(int v) { getValue()[1] = Math.max(0, Math.min(255, v)); }
    public void setB(int v) { getValue()[2] = Math.max(0, Math.min(255, v)); }
    public void setA(int v) { getValue()[3] = Math.max(0, Math.min(255, v)); }

    public int toHex() {
        return (getA() << 24) | (getR() << 16) | (getG() << 8) | getB();
    }

    @Override
    public Object toJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("r", getR());
        obj.addProperty("g", getG());
        obj.addProperty("b", getB());
        obj.addProperty("a", getA());
        return obj;
    }

    @Override
    public void fromJson(Object json) {
        if (json instanceof JsonObject obj) {
            if (obj.has("r")) setR(obj.get("r").getAsInt());
            if (obj.has("g")) setG(obj.get("g").getAsInt());
            if (obj.has("b")) setB(obj.get("b").getAsInt());
            if (obj.has("a")) setA(obj.get("a").getAsInt());
        }
    }
}

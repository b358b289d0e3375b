package com.elvovel.client.event.events;

import net.minecraft.class_4587;

public class RenderEvent {

    private final class_4587 matrixStack;
    private final float tickDelta;

    public RenderEvent(class_4587 matrixStack, float tickDelta) {
        this.matrixStack = matrixStack;
        this.tickDelta = tickDelta;
    }

    public class_4587 getMatrixStack() {
        return matrixStack;
    }

    public float getTickDelta() {
        return tickDelta;
    }
}

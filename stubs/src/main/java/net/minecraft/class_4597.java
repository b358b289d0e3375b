// Stand-in for Minecraft 1.21.3's VertexConsumerProvider: only the Immediate kind the mod passes along.
package net.minecraft;

public interface class_4597 {
    public static class class_4598 implements class_4597 {
    }
}

// Stand-in for Minecraft 1.21.3's ChunkDataS2CPacket: carries one chunk's blocks and block entities.
package net.minecraft;

public class class_2672 implements class_2596<Object> {
    private final class_2818 chunk;

    public class_2672(class_2818 chunk) {
        this.chunk = chunk;
    }

    public int method_11523() { return chunk.method_12004().field_9181; }
    public int method_11524() { return chunk.method_12004().field_9180; }

    /** The chunk the packet carries. */
    public class_2818 chunk() { return chunk; }
}

// Stand-in for Minecraft 1.21.3's ClientCommonNetworkHandler: keeps every packet sent, and the selected slot the server was told.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_8673 {
    /** Packets sent to the server, for the start and tests to read. */
    public final List<class_2596<?>> sentPackets = new ArrayList<>();
    /** The hotbar slot the server was last told by a class_2868 packet: the server uses the main-hand stack there. */
    int serverSlot;

    public void method_52787(class_2596<?> packet) {
        // Nothing is sent, unlike the game; packets are only recorded.
        sentPackets.add(packet);
        if (packet instanceof class_2868 slot) serverSlot = slot.method_12442();
    }
}

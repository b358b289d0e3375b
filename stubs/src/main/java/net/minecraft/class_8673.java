// Stand-in for Minecraft 1.21.3's ClientCommonNetworkHandler: keeps every packet sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_8673 {
    /** Packets sent to the server, for the start and tests to read. */
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    public void method_52787(class_2596<?> packet) {
        sentPackets.add(packet);
    }
}

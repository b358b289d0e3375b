// Stand-in for Minecraft 1.21.3's ClientPlayNetworkHandler: chat sent, the tab list, and the packets the server sends.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.loader.impl.MixinDispatcher;

public class class_634 extends class_8673 {
    /** Chat messages and commands (with their slash) sent to the server. */
    public final List<String> sentChat = new ArrayList<>();
    public final Map<UUID, class_640> playerList = new HashMap<>();

    public void method_45729(String message) {
        sentChat.add(message);
    }

    public void method_45730(String command) {
        if (MixinDispatcher.inject(class_634.class, "method_45730", "HEAD", command).isCancelled()) return;
        sentChat.add("/" + command);
    }

    public class_640 method_2871(UUID uuid) { return playerList.get(uuid); }

    public void method_11128(class_2672 packet) {
        if (MixinDispatcher.inject(class_634.class, "method_11128", "HEAD", packet).isCancelled()) return;
        class_310.method_1551().field_1687.loadChunk(packet.chunk());
        MixinDispatcher.inject(class_634.class, "method_11128", "TAIL", packet);
    }

    public void method_11132(class_2743 packet) {
        if (MixinDispatcher.inject(class_634.class, "method_11132", "HEAD", packet).isCancelled()) return;
        class_1297 entity = class_310.method_1551().field_1687.method_8469(packet.method_11818());
        if (entity != null) entity.method_18800(packet.method_11815(), packet.method_11816(), packet.method_11819());
    }

    /**
     * Beyond the hook nothing happens, whereas the game's handler also plays the explosion effects
     * and adds the packet's knockback to the local player's velocity.
     */
    public void method_11148(class_2663 packet) {
        MixinDispatcher.inject(class_634.class, "method_11148", "HEAD", packet);
    }
}

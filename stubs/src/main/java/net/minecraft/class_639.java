// Stand-in for Minecraft 1.21.3's ServerAddress: the host and port parsed from an address as typed.
package net.minecraft;

import java.util.Objects;

public final class class_639 {
    private final String host;
    private final int port;

    private class_639(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        // A bad port throws here; the game's parser returns an invalid address instead.
        return colon < 0 ? new class_639(address, 25565) : new class_639(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_639 a && a.host.equals(host) && a.port == port; }

    @Override
    public int hashCode() { return Objects.hash(host, port); }
}

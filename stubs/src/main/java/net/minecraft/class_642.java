// Stand-in for Minecraft 1.21.3's ServerInfo: a server's name and address, as the server list keeps them.
package net.minecraft;

public class class_642 {
    public String field_3752;
    public String field_3761;

    public class_642(String name, String address) {
        this.field_3752 = name;
        this.field_3761 = address;
    }
}

// Stand-in for Minecraft 1.21.3's WorldChunk: a chunk loaded into the client world.
package net.minecraft;

import java.util.Map;

public class class_2818 extends class_2791 {
    public class_2818(class_1937 world, class_1923 pos) {
        super(pos);
    }

    public Map<class_2338, class_2586> method_12214() { return field_34543; }
}

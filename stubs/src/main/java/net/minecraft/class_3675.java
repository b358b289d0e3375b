// Stand-in for Minecraft 1.21.3's InputUtil: names a key by its GLFW code.
package net.minecraft;

public class class_3675 {
    public static final class class_306 {
        private final int code;

        public class_306(int code) {
            this.code = code;
        }

        @Override
        public boolean equals(Object o) { return o instanceof class_306 k && k.code == code; }

        @Override
        public int hashCode() { return code; }
    }
}

// Stand-in for Minecraft 1.21.3's ClientPlayerEntity: the local player.
package net.minecraft;

public class class_746 extends class_742 {
    public final class_634 field_3944;

    public class_746(class_638 world, class_634 networkHandler, String name) {
        super(world, name);
        this.field_3944 = networkHandler;
    }

    /** Shows the message in the chat, where the start and tests read it. */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        // The overlay flag is ignored; the game shows overlay messages above the hotbar.
        class_310.method_1551().chatLines.add(message.getString());
    }

    public void method_3137() {
        field_7512 = field_7498;
        class_310.method_1551().method_1507(null);
    }
}

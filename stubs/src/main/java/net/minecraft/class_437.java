// Stand-in for Minecraft 1.21.3's Screen: a GUI screen with the game's default input handling.
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}

    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }

    /**
     * Only Escape is handled here; the game's screen also moves focus with Tab and the arrow keys
     * and passes other keys to its focused child.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25400(char chr, int modifiers) { return false; }

    public boolean method_25422() { return true; }

    public boolean method_25421() { return true; }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25432() {}
}

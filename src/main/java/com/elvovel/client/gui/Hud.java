package com.elvovel.client.gui;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.modules.donutsmp.FakeScoreboard;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Draws the watermark, the enabled-module list, coordinates and FPS over the game view.
 */
public class Hud {

    private int arrayY = 2;
    private boolean arrayUp = false;

    public void render(class_332 context) {
        class_310 mc = CloudClient.MC;
        // Draws nothing without a player or while the HUD is hidden (F1), and nothing while the
        // click GUI is open.
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;

        if (mc.field_1755 instanceof ClickGui) return;

        class_327 textRenderer = mc.field_1772;

        String watermark = "Cloud Client v1.0";
        context.method_25294(2, 2, 4 + textRenderer.method_1727(watermark), 14, 0xAA000000);
        context.method_25303(textRenderer, watermark, 4, 4, 0xFF44AAFF);

        List<Module> enabled = CloudClient.moduleManager.getEnabledModules();
        // Reset every frame, so the list always restarts at the top and grows down in 12-pixel
        // rows.
        arrayY = 2;
        for (Module module : enabled) {
            String name = module.getName();
            int width = textRenderer.method_1727(name);
            // Right-aligned to the window width, which is read again for each row.
            int x = mc.method_22683().method_4486() - width - 4;

            context.method_25294(x - 2, arrayY, mc.method_22683().method_4486(), arrayY + 12, 0xAA000000);
            context.method_25303(textRenderer, name, x, arrayY + 2, 0xFF44AAFF);

            arrayY += 12;
        }

        if (mc.field_1724 != null) {
            String coords = String.format("XYZ: %.1f / %.1f / %.1f",
                    mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321());
            int coordsWidth = textRenderer.method_1727(coords);
            int coordsX = mc.method_22683().method_4486() - coordsWidth - 4;
            int coordsY = mc.method_22683().method_4502() - 14;

            context.method_25294(coordsX - 2, coordsY - 2, mc.method_22683().method_4486(), coordsY + 10, 0xAA000000);
            context.method_25303(textRenderer, coords, coordsX, coordsY, 0xFFAAAAAA);
        }

        String fps = "FPS: " + mc.method_47599();
        int fpsWidth = textRenderer.method_1727(fps);
        int fpsX = mc.method_22683().method_4486() - fpsWidth - 4;
        // Sits 12 pixels above the coordinates line, which is placed 14 pixels from the bottom.
        int fpsY = mc.method_22683().method_4502() - 26;

        context.method_25294(fpsX - 2, fpsY - 2, mc.method_22683().method_4486(), fpsY + 10, 0xAA000000);
        context.method_25303(textRenderer, fps, fpsX, fpsY, 0xFFAAAAAA);

        if (CloudClient.moduleManager.getModuleByName("Fake Scoreboard") instanceof FakeScoreboard scoreboard
                && scoreboard.isEnabled()) {
            scoreboard.render(context);
        }
    }
}

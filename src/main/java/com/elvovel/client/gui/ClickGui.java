package com.elvovel.client.gui;

import com.elvovel.client.CloudClient;
import com.elvovel.client.config.Config;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.BoolSetting;
import com.elvovel.client.module.setting.ColorSetting;
import com.elvovel.client.module.setting.DoubleSetting;
import com.elvovel.client.module.setting.EnumSetting;
import com.elvovel.client.module.setting.IntSetting;
import com.elvovel.client.module.setting.Setting;
import com.elvovel.client.module.setting.StringSetting;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Click GUI screen with one column per module category and a settings panel for the module picked
 * with right-click. Rendering, clicking and scrolling each recompute the same layout, so any
 * change to the panel geometry must be made in all three.
 */
public class ClickGui extends class_437 {

    private Module selectedModule = null;
    private StringSetting editingStringSetting = null;
    private String editingBuffer = "";
    // The module whose key the next key press sets, after a middle click on its row
    private Module bindingModule = null;
    // The description of the row under the mouse, drawn after everything else in the frame
    private String tooltip = null;

    private static final int COL_HEADER_H    = 20;
    private static final int MODULE_H        = 16;
    private static final int PANEL_GAP       = 3;
    private static final int PANEL_PAD       = 4;
    private static final int SETTINGS_W      = 180;
    private static final int SETTING_H       = 16;

    /**
     * Scroll offset in pixels per category, indexed by the category's position in
     * ModuleCategory.values(). It is never negative and never larger than the list height minus
     * the visible height.
     */
    private final int[] scrollOffsets = new int[ModuleCategory.values().length];

    private static final int COL_BG          = 0xCC0D1117;
    private static final int COL_PANEL       = 0xCC161B22;
    private static final int COL_HEADER      = 0xFF1F6FEB;
    private static final int COL_HEADER_DARK = 0xFF161B22;
    private static final int COL_ACCENT      = 0xFF58A6FF;
    private static final int COL_ENABLED     = 0xFF3FB950;
    private static final int COL_DISABLED    = 0xFF8B949E;
    private static final int COL_TEXT        = 0xFFC9D1D9;
    private static final int COL_TEXT_DIM    = 0xFF8B949E;
    private static final int COL_HOVER       = 0xFF21262D;
    private static final int COL_ACTIVE_BG   = 0xFF0D419D;
    private static final int COL_SEPARATOR   = 0xFF30363D;

    private static final int COL_CAT_COMBAT   = 0xFFFF5555;
    private static final int COL_CAT_RENDER   = 0xFF55AAFF;
    private static final int COL_CAT_MOVEMENT = 0xFF55FF55;
    private static final int COL_CAT_PLAYER   = 0xFFFFAA00;
    private static final int COL_CAT_MISC     = 0xFFAA55FF;
    private static final int COL_CAT_DONUT    = 0xFFFF55FF;

    public ClickGui() {
        super(class_2561.method_43470("Cloud Client"));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        tooltip = null;

        ModuleCategory[] cats = ModuleCategory.values();
        int count = cats.length;
        int sw = field_22787.method_22683().method_4486();
        int sh = field_22787.method_22683().method_4502();

        int topBar = 4;
        int botBar = 24;
        int availH = sh - topBar - botBar;

        // The columns share the width, with a gap on both outer edges and between each pair. For
        // example, sw=480 with 7 categories gives (480-24)/7=65.
        int panelW = (sw - PANEL_GAP * (count + 1)) / count;
        // Capped at 150 so that wide screens do not stretch the columns. The row is then centred
        // using the real total width.
        if (panelW > 150) panelW = 150;

        int totalW = panelW * count + PANEL_GAP * (count + 1);
        int startX = (sw - totalW) / 2;

        for (int i = 0; i < count; i++) {
            ModuleCategory cat = cats[i];
            int px = startX + PANEL_GAP + i * (panelW + PANEL_GAP);
            int py = topBar;
            int ph = availH;
            drawCategoryPanel(ctx, cat, px, py, panelW, ph, mouseX, mouseY, i);
        }

        if (selectedModule != null) {
            drawSettingsPanel(ctx, mouseX, mouseY, sw, sh);
        }

        drawTitle(ctx, sw);
        if (tooltip != null) drawTooltip(ctx, tooltip, mouseX, mouseY);
    }

    private void drawTitle(class_332 ctx, int sw) {
        int sh = field_22787.method_22683().method_4502();
        // Footer box sits inside the 24-pixel bottom margin that is kept free of category panels.
        ctx.method_25294(PANEL_PAD, sh - 22, 210, sh - PANEL_PAD, COL_BG);
        ctx.method_25294(PANEL_PAD, sh - 22, 210, sh - 21, COL_HEADER);

        int enabled = CloudClient.moduleManager.getEnabledModules().size();
        int total   = CloudClient.moduleManager.getModules().size();
        ctx.method_25303(field_22793, "Cloud Client v1.0", 10, sh - 18, COL_ACCENT);
        ctx.method_25303(field_22793, enabled + "/" + total + " active", 10, sh - 8, COL_TEXT_DIM);
    }

    private int getCategoryColor(ModuleCategory cat) {
        // This switch expression has no default, so adding a ModuleCategory constant without a
        // colour here fails to compile.
        return switch (cat) {
            case COMBAT   -> COL_CAT_COMBAT;
            case RENDER   -> COL_CAT_RENDER;
            case MOVEMENT -> COL_CAT_MOVEMENT;
            case PLAYER   -> COL_CAT_PLAYER;
            case MISC     -> COL_CAT_MISC;
            case DONUT_SMP -> COL_CAT_DONUT;
            case HUD -> 0xFFFFFF55;
        };
    }

    private void drawCategoryPanel(class_332 ctx, ModuleCategory cat,
                                   int px, int py, int pw, int ph,
                                   int mouseX, int mouseY, int catIndex) {
        List<Module> modules =
                CloudClient.moduleManager.getModulesByCategory(cat);

        int catColor = getCategoryColor(cat);

        ctx.method_25294(px, py, px + pw, py + ph, COL_PANEL);
        ctx.method_25294(px, py, px + pw, py + 1, catColor);

        int enabledCount = 0;
        for (Module m : modules) {
            if (m.isEnabled()) enabledCount++;
        }

        String headerText = cat.getDisplayName();
        ctx.method_25303(field_22793, headerText, px + 6, py + 5, catColor);
        String countText = enabledCount + "/" + modules.size();
        ctx.method_25303(field_22793, countText,
                px + pw - field_22793.method_1727(countText) - 6, py + 5, COL_TEXT_DIM);

        ctx.method_25294(px, py + COL_HEADER_H - 1, px + pw, py + COL_HEADER_H, COL_SEPARATOR);

        int maxH = ph - COL_HEADER_H;
        int contentTop = py + COL_HEADER_H + 1;
        int contentBottom = py + ph;
        // Rows start above the content area by the scroll offset. Only rows overlapping the area
        // are drawn, but every row still advances y.
        int y = contentTop - scrollOffsets[catIndex];

        for (Module module : modules) {
            // Rows that are only partly visible are still drawn. The click handler only accepts
            // rows whose top is inside the content area.
            if (y + MODULE_H > contentTop && y < contentBottom) {
                boolean isHovered = mouseX >= px && mouseX <= px + pw &&
                        mouseY >= y && mouseY <= y + MODULE_H;
                boolean isActive  = (module == selectedModule);

                int bg;
                // The selected module's highlight wins over the enabled colour, and the enabled
                // colour wins over hover.
                if (isActive)        bg = COL_ACTIVE_BG;
                else if (module.isEnabled()) bg = 0xFF0D4117;
                else if (isHovered)  bg = COL_HOVER;
                else                 bg = COL_PANEL;

                ctx.method_25294(px + 1, y, px + pw - 1, y + MODULE_H - 1, bg);

                if (module.isEnabled()) {
                    ctx.method_25294(px + 1, y, px + 3, y + MODULE_H - 1, catColor);
                }

                int nameColor = module.isEnabled() ? catColor : (isHovered ? 0xFFFFFFFF : COL_TEXT);
                ctx.method_25303(field_22793, module == bindingModule ? "Press a key..." : module.getName(),
                        px + 7, y + 3, nameColor);

                String toggle = module.isEnabled() ? "ON" : "OFF";
                int toggleColor = module.isEnabled() ? COL_ENABLED : COL_DISABLED;
                ctx.method_25303(field_22793, toggle,
                        px + pw - field_22793.method_1727(toggle) - 5, y + 3, toggleColor);

                if (isHovered && module.getDescription() != null) {
                    tooltip = module.getDescription();
                }
            }
            y += MODULE_H;
        }

        // A scrollbar appears only when the full list is taller than the space under the header.
        if (modules.size() * MODULE_H > maxH) {
            drawScrollbar(ctx, px, pw, py + COL_HEADER_H, maxH, modules.size(),
                    scrollOffsets[catIndex], catColor);
        }
    }

    private void drawSettingsPanel(class_332 ctx, int mouseX, int mouseY, int sw, int sh) {
        int sx = sw - SETTINGS_W - 10;
        int sy = 4;
        int swidth = SETTINGS_W;
        List<Setting<?>> settings = selectedModule.getSettings();

        // Leaves room at the bottom for the footer. Settings that do not fit in the capped height
        // are skipped rather than drawn.
        int maxH = sh - sy - 28;
        // The 28-pixel header holds the name, description and separator, then one 16-pixel row per
        // setting.
        int sheight = Math.min(28 + settings.size() * SETTING_H, maxH);
        // The panel covers the rows under it, so they show no tooltip
        if (mouseX >= sx && mouseX <= sx + swidth && mouseY >= sy && mouseY <= sy + sheight) tooltip = null;

        ctx.method_25294(sx - 1, sy - 1, sx + swidth + 1, sy + sheight + 1, COL_HEADER);
        ctx.method_25294(sx, sy, sx + swidth, sy + sheight, COL_PANEL);

        ctx.method_25303(field_22793, selectedModule.getName(), sx + 6, sy + 4, 0xFFFFFFFF);
        String desc = selectedModule.getDescription();
        if (desc != null) {
            ctx.method_25303(field_22793, desc, sx + 6, sy + 14, COL_TEXT_DIM);
        }

        ctx.method_25294(sx, sy + 24, sx + swidth, sy + 25, COL_SEPARATOR);

        int y = sy + 28;
        for (Setting<?> setting : settings) {
            // Rows are drawn only while they overlap the panel body below the separator.
            if (y + SETTING_H > sy + 26 && y < sy + sheight) {
                boolean hover = mouseX >= sx && mouseX <= sx + swidth &&
                        mouseY >= y && mouseY <= y + SETTING_H;

                if (setting instanceof BoolSetting boolSetting) {
                    int bg = hover ? COL_HOVER : COL_PANEL;
                    ctx.method_25294(sx + 1, y, sx + swidth - 1, y + SETTING_H - 1, bg);
                    ctx.method_25303(field_22793, setting.getName(), sx + 6, y + 3, COL_TEXT);
                    String val = boolSetting.getValue() ? "ON" : "OFF";
                    int valColor = boolSetting.getValue() ? COL_ENABLED : COL_DISABLED;
                    // The ON/OFF box spans swidth-34 to swidth-4. The click handler tests the same
                    // x range.
                    ctx.method_25294(sx + swidth - 34, y + 1, sx + swidth - 4, y + SETTING_H - 3, COL_HEADER_DARK);
                    ctx.method_25300(field_22793, val,
                            sx + swidth - 19, y + 3, valColor);

                } else if (setting instanceof DoubleSetting doubleSetting) {
                    int bg = hover ? COL_HOVER : COL_PANEL;
                    ctx.method_25294(sx + 1, y, sx + swidth - 1, y + SETTING_H - 1, bg);
                    ctx.method_25303(field_22793, setting.getName(), sx + 6, y + 3, COL_TEXT);
                    String val = String.format("%.1f", doubleSetting.getValue());
                    ctx.method_25303(field_22793, val,
                            sx + swidth - field_22793.method_1727(val) - 6, y + 3, COL_ACCENT);
                    double range = doubleSetting.getMax() - doubleSetting.getMin();
                    // A zero or negative range draws an empty bar instead of dividing by zero.
                    double progress = range > 0
                            ? (doubleSetting.getValue() - doubleSetting.getMin()) / range : 0;
                    int barW = swidth - 12;
                    int barX = sx + 6;
                    int barY = y + SETTING_H - 4;
                    ctx.method_25294(barX, barY, barX + barW, barY + 2, COL_HEADER_DARK);
                    ctx.method_25294(barX, barY, barX + (int)(barW * progress), barY + 2, COL_ACCENT);

                } else if (setting instanceof IntSetting intSetting) {
                    int bg = hover ? COL_HOVER : COL_PANEL;
                    ctx.method_25294(sx + 1, y, sx + swidth - 1, y + SETTING_H - 1, bg);
                    ctx.method_25303(field_22793, setting.getName(), sx + 6, y + 3, COL_TEXT);
                    String val = String.valueOf(intSetting.getValue());
                    ctx.method_25303(field_22793, val,
                            sx + swidth - field_22793.method_1727(val) - 6, y + 3, COL_ACCENT);
                    // The range is held as a double, so the int difference is divided in floating
                    // point. For example, value 5 in 0..10 gives 0.5, not 0.
                    double range = intSetting.getMax() - intSetting.getMin();
                    double progress = range > 0
                            ? (intSetting.getValue() - intSetting.getMin()) / range : 0;
                    int barW = swidth - 12;
                    int barX = sx + 6;
                    int barY = y + SETTING_H - 4;
                    ctx.method_25294(barX, barY, barX + barW, barY + 2, COL_HEADER_DARK);
                    ctx.method_25294(barX, barY, barX + (int)(barW * progress), barY + 2, COL_ACCENT);

                } else if (setting instanceof EnumSetting<?> enumSetting) {
                    int bg = hover ? COL_HOVER : COL_PANEL;
                    ctx.method_25294(sx + 1, y, sx + swidth - 1, y + SETTING_H - 1, bg);
                    ctx.method_25303(field_22793, setting.getName(), sx + 6, y + 3, COL_TEXT);
                    String val = enumSetting.getValue().name();
                    ctx.method_25303(field_22793, val,
                            sx + swidth - field_22793.method_1727(val) - 6, y + 3, COL_ACCENT);

                } else if (setting instanceof StringSetting stringSetting) {
                    boolean isEditing = (stringSetting == editingStringSetting);
                    int bg = (hover || isEditing) ? COL_HOVER : COL_PANEL;
                    ctx.method_25294(sx + 1, y, sx + swidth - 1, y + SETTING_H - 1, bg);
                    ctx.method_25303(field_22793, setting.getName() + ":", sx + 6, y + 3, COL_TEXT);
                    int nameWidth = field_22793.method_1727(setting.getName() + ": ");
                    // While editing, the uncommitted buffer is shown with a trailing bar as a
                    // cursor instead of the stored value.
                    String displayVal = isEditing ? editingBuffer + "|" : stringSetting.getValue();
                    int valX = sx + 6 + nameWidth;
                    if (isEditing) {
                        ctx.method_25294(valX - 1, y + 1, valX + field_22793.method_1727(displayVal) + 3,
                                y + SETTING_H - 2, COL_HEADER);
                    }
                    ctx.method_25303(field_22793, displayVal, valX, y + 3,
                            isEditing ? 0xFFFFFFFF : COL_ACCENT);

                } else if (setting instanceof ColorSetting colorSetting) {
                    int bg = hover ? COL_HOVER : COL_PANEL;
                    ctx.method_25294(sx + 1, y, sx + swidth - 1, y + SETTING_H - 1, bg);
                    ctx.method_25303(field_22793, setting.getName(), sx + 6, y + 3, COL_TEXT);
                    // r, g, b and a are centred in four 26-pixel zones spanning swidth-108 to
                    // swidth-4, each in its channel's colour. The click handler tests the same zones.
                    int[] channelColors = {0xFFFF5555, 0xFF55FF55, 0xFF5599FF, COL_TEXT};
                    for (int c = 0; c < 4; c++) {
                        ctx.method_25300(field_22793, String.valueOf(colorSetting.getValue()[c]),
                                sx + swidth - 95 + c * 26, y + 3, channelColors[c]);
                    }
                    // The colour itself, with its alpha, fills the bar where number rows show progress.
                    ctx.method_25294(sx + 6, y + SETTING_H - 4, sx + swidth - 6, y + SETTING_H - 2, colorSetting.toHex());

                } else {
                    int bg = hover ? COL_HOVER : COL_PANEL;
                    ctx.method_25294(sx + 1, y, sx + swidth - 1, y + SETTING_H - 1, bg);
                    ctx.method_25303(field_22793, setting.getName() + ": " + setting.getValue(),
                            sx + 6, y + 3, COL_TEXT);
                }
            }
            y += SETTING_H;
        }
    }

    private void drawTooltip(class_332 ctx, String text, int x, int y) {
        int w = field_22793.method_1727(text) + 8;
        int h = 14;
        int tx = x + 10;
        int ty = y - h - 2;
        // If the tooltip would go above the top edge, it flips below the cursor.
        if (ty < 4) ty = y + 14;
        // If the tooltip would pass the right edge, it moves to the left of the cursor.
        if (tx + w > field_22787.method_22683().method_4486() - 4) tx = x - w - 4;
        ctx.method_25294(tx - 1, ty - 1, tx + w + 1, ty + h + 1, COL_SEPARATOR);
        ctx.method_25294(tx, ty, tx + w, ty + h, 0xFF1C2128);
        ctx.method_25303(field_22793, text, tx + 4, ty + 3, COL_TEXT);
    }

    private void drawScrollbar(class_332 ctx, int px, int pw,
                               int contentTop, int maxH, int totalItems,
                               int scrollOffset, int color) {
        int totalHeight = totalItems * MODULE_H;
        // Returning here also keeps the divisor below greater than zero.
        if (totalHeight <= maxH) return;
        // Thumb height is proportional to the visible share, with a minimum of 16. For example,
        // maxH=200 with a list height of 400 gives 100.
        int barH = Math.max(16, (int)((float) maxH / totalHeight * maxH));
        // The thumb moves through maxH-barH pixels as the offset goes from 0 to its maximum.
        int barY = contentTop + (int)((float) scrollOffset / (totalHeight - maxH) * (maxH - barH));
        // Keeps the category's RGB and replaces its alpha with 0x60, making the thumb translucent.
        int barColor = (color & 0x00FFFFFF) | 0x60000000;
        ctx.method_25294(px + pw - 3, barY, px + pw - 1, barY + barH, barColor);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        ModuleCategory[] cats = ModuleCategory.values();
        int sw = field_22787.method_22683().method_4486();
        int sh = field_22787.method_22683().method_4502();
        int topBar = 4;
        int botBar = 24;
        int availH = sh - topBar - botBar;
        int panelW = (sw - PANEL_GAP * (cats.length + 1)) / cats.length;
        if (panelW > 150) panelW = 150;
        int totalW = panelW * cats.length + PANEL_GAP * (cats.length + 1);
        int startX = (sw - totalW) / 2;
        // While a module's settings are open, a click inside its panel goes to the panel and never
        // to the column rows the panel covers. The bounds are the render panel's.
        boolean inPanel = selectedModule != null && mouseX >= sw - SETTINGS_W - 10 && mouseX <= sw - 10
                && mouseY >= 4 && mouseY <= 4 + Math.min(28 + selectedModule.getSettings().size() * SETTING_H, sh - 32);

        for (int i = 0; i < cats.length && !inPanel; i++) {
            int px = startX + PANEL_GAP + i * (panelW + PANEL_GAP);
            int py = topBar;
            int ph = availH;
            List<Module> modules =
                    CloudClient.moduleManager.getModulesByCategory(cats[i]);

            int contentTop = py + COL_HEADER_H + 1;
            int contentBottom = py + ph;
            int y = contentTop - scrollOffsets[i];
            for (Module module : modules) {
                if (mouseX >= px + 1 && mouseX <= px + panelW - 1 &&
                        mouseY >= y && mouseY <= y + MODULE_H - 1 &&
                        y >= contentTop && y < contentBottom) {
                    if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                        module.toggle();
                    } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                        selectedModule = (selectedModule == module) ? null : module;
                    } else if (button == GLFW.GLFW_MOUSE_BUTTON_MIDDLE) {
                        bindingModule = module;
                    }
                    return true;
                }
                y += MODULE_H;
            }
        }

        if (inPanel) {
            int sx = sw - SETTINGS_W - 10;
            // 32 equals the render panel's sy + 28, the y of the first setting row.
            int sy = 32;
            int swidth = SETTINGS_W;
            int settingY = sy;
            for (Setting<?> setting : selectedModule.getSettings()) {
                if (setting instanceof BoolSetting boolSetting) {
                    if (mouseX >= sx + swidth - 34 && mouseX <= sx + swidth - 4 &&
                            mouseY >= settingY && mouseY <= settingY + SETTING_H - 2) {
                        boolSetting.toggle();
                        return true;
                    }
                } else if (setting instanceof DoubleSetting doubleSetting) {
                    if (mouseX >= sx && mouseX <= sx + swidth &&
                            mouseY >= settingY && mouseY <= settingY + SETTING_H) {
                        double newVal = doubleSetting.getValue() + doubleSetting.getStep();
                        // Stepping past the maximum wraps to the minimum, so repeated clicks cycle
                        // through the range.
                        if (newVal > doubleSetting.getMax()) newVal = doubleSetting.getMin();
                        doubleSetting.setValue(newVal);
                        return true;
                    }
                } else if (setting instanceof IntSetting intSetting) {
                    if (mouseX >= sx && mouseX <= sx + swidth &&
                            mouseY >= settingY && mouseY <= settingY + SETTING_H) {
                        int newVal = intSetting.getValue() + intSetting.getStep();
                        if (newVal > intSetting.getMax()) newVal = intSetting.getMin();
                        intSetting.setValue(newVal);
                        return true;
                    }
                } else if (setting instanceof EnumSetting<?> enumSetting) {
                    if (mouseX >= sx && mouseX <= sx + swidth &&
                            mouseY >= settingY && mouseY <= settingY + SETTING_H) {
                        enumSetting.cycle();
                        return true;
                    }
                } else if (setting instanceof StringSetting stringSetting) {
                    if (mouseX >= sx && mouseX <= sx + swidth &&
                            mouseY >= settingY && mouseY <= settingY + SETTING_H) {
                        // A second click on the field being edited commits the buffer. Clicking a
                        // different string setting starts editing it and drops the previous buffer
                        // without saving it.
                        if (editingStringSetting == stringSetting) {
                            stringSetting.setValue(editingBuffer);
                            editingStringSetting = null;
                            editingBuffer = "";
                        } else {
                            editingStringSetting = stringSetting;
                            editingBuffer = stringSetting.getValue();
                        }
                        return true;
                    }
                } else if (setting instanceof ColorSetting colorSetting) {
                    // The zone under the click picks r, g, b or a, as drawn.
                    int channel = (int) Math.floor((mouseX - (sx + swidth - 108)) / 26);
                    if (channel >= 0 && channel < 4 &&
                            mouseY >= settingY && mouseY <= settingY + SETTING_H) {
                        // Steps the channel by 15, wrapping past 255 to 0 as the number rows do.
                        int[] rgba = colorSetting.getValue();
                        rgba[channel] = rgba[channel] + 15 > 255 ? 0 : rgba[channel] + 15;
                        return true;
                    }
                }
                settingY += SETTING_H;
            }
            return true;
        }
        // Clicks outside panels and rows fall through to the default screen handling.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY,
                                double horizontalAmount, double verticalAmount) {
        ModuleCategory[] cats = ModuleCategory.values();
        int sw = field_22787.method_22683().method_4486();
        int sh = field_22787.method_22683().method_4502();
        int topBar = 4;
        int botBar = 24;
        int availH = sh - topBar - botBar;
        int panelW = (sw - PANEL_GAP * (cats.length + 1)) / cats.length;
        if (panelW > 150) panelW = 150;
        int totalW = panelW * cats.length + PANEL_GAP * (cats.length + 1);
        int startX = (sw - totalW) / 2;

        for (int i = 0; i < cats.length; i++) {
            int px = startX + PANEL_GAP + i * (panelW + PANEL_GAP);
            int maxH = availH - COL_HEADER_H;
            if (mouseX >= px && mouseX <= px + panelW) {
                List<Module> modules =
                        CloudClient.moduleManager.getModulesByCategory(cats[i]);
                // Each wheel notch moves 14 pixels. A positive verticalAmount scrolls toward the
                // top of the list.
                scrollOffsets[i] -= (int)(verticalAmount * 14.0);
                // Clamped to 0 at the top and to the list height minus the visible height at the
                // bottom. Lists shorter than the panel stay at 0.
                scrollOffsets[i] = Math.max(0, scrollOffsets[i]);
                int maxScroll = Math.max(0, modules.size() * MODULE_H - maxH);
                scrollOffsets[i] = Math.min(scrollOffsets[i], maxScroll);
                return true;
            }
        }
        // Scroll events are consumed even when the cursor is not over a column.
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (bindingModule != null) {
            // Escape or Backspace clears the key; any other key becomes the module's key
            bindingModule.setKey(keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_BACKSPACE ? GLFW.GLFW_KEY_UNKNOWN : keyCode);
            bindingModule = null;
            return true;
        }
        if (editingStringSetting != null) {
            // Enter / keypad Enter commits the edited value
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
                editingStringSetting.setValue(editingBuffer);
                editingStringSetting = null;
                editingBuffer = "";
                return true;
            }
            // Escape, or Backspace on an empty buffer, cancels editing
            if (keyCode == GLFW.GLFW_KEY_ESCAPE || (keyCode == GLFW.GLFW_KEY_BACKSPACE && editingBuffer.isEmpty())) {
                editingStringSetting = null;
                editingBuffer = "";
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
                if (!editingBuffer.isEmpty())
                    editingBuffer = editingBuffer.substring(0, editingBuffer.length() - 1);
                return true;
            }
            // While editing, every other key is consumed, so it never reaches the default screen
            // key handling.
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (editingStringSetting != null) {
            // Only printable ASCII (32 to 126) is appended. Any character is consumed while
            // editing.
            if (chr >= 32 && chr < 127) editingBuffer += chr;
            return true;
        }
        return super.method_25400(chr, modifiers);
    }

    @Override
    public void method_25419() {
        Config.save();
        super.method_25419();
    }

    /**
     * Returning false means this screen does not pause the game.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}

// Stand-in for Minecraft 1.21.3's TextRenderer: measures text with a java.awt Font and records in-world labels.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

/**
 * Widths come from the AWT monospaced font, so they differ from the game's glyph widths.
 */
public class class_327 {
    public static final List<String> LABELS = new ArrayList<>();
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 10);

    public final int field_2000 = 9;
    private final FontMetrics metrics;

    public class_327() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        prepare(g);
        metrics = g.getFontMetrics();
        g.dispose();
    }

    public Font getFont() {
        return FONT;
    }

    // Sets the font and the hints used both for measuring and for painting.
    public void prepare(Graphics2D g) {
        g.setFont(FONT);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
    }

    public int method_1727(String text) {
        return metrics.stringWidth(strip(text));
    }

    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 consumers, class_6415 layerType, int backgroundColor, int light) {
        // Colour, shadow, matrix, consumers, background and light are ignored here, and only the
        // text is recorded.
        LABELS.add(text);
        return (int) x + method_1727(text) + (shadow ? 1 : 0);
    }

    // Removes the colour and format codes: the section sign and the character after it.
    public static String strip(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public enum class_6415 {
        field_33993, field_33994, field_33995
    }
}

// Stand-in for Minecraft 1.21.3's DrawContext: paints fills and text into a BufferedImage.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Paints with the AWT font into a BufferedImage instead of the game's render buffers, and records
 * each drawn string, codes stripped, in texts.
 */
public class class_332 {
    // The sixteen colours of the codes 0-9 and a-f.
    private static final int[] CODE_COLORS = {
        0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
        0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF
    };

    public final List<String> texts = new ArrayList<>();
    private final BufferedImage image;

    public class_332(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage getImage() {
        return image;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        int left = Math.min(x1, x2);
        int top = Math.min(y1, y2);
        int right = Math.max(x1, x2);
        int bottom = Math.max(y1, y2);
        Graphics2D g = image.createGraphics();
        g.setComposite(AlphaComposite.SrcOver);
        g.setColor(new Color(argb, true));
        g.fillRect(left, top, right - left, bottom - top);
        g.dispose();
    }

    public int method_25303(class_327 tr, String text, int x, int y, int argb) {
        return drawText(tr, text, x, y, argb);
    }

    public void method_25300(class_327 tr, String text, int centerX, int y, int argb) {
        drawText(tr, text, centerX - tr.method_1727(text) / 2, y, argb);
    }

    // Draws the text with its shadow one pixel down-right, as the game does; returns the end x.
    private int drawText(class_327 tr, String text, int x, int y, int argb) {
        if (text == null) {
            text = "";
        }
        texts.add(class_327.strip(text));
        // As in the game, a colour with almost no alpha is drawn opaque.
        int base = (argb & 0xFC000000) == 0 ? argb | 0xFF000000 : argb;
        Graphics2D g = image.createGraphics();
        tr.prepare(g);
        g.setComposite(AlphaComposite.SrcOver);
        int baseline = y + 7;
        int cx = x;
        int color = base;
        StringBuilder part = new StringBuilder();
        for (int i = 0; i <= text.length(); i++) {
            boolean code = i + 1 < text.length() && text.charAt(i) == '\u00a7';
            if (i == text.length() || code) {
                String s = part.toString();
                if (!s.isEmpty()) {
                    int shadow = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
                    g.setColor(new Color(shadow, true));
                    g.drawString(s, cx + 1, baseline + 1);
                    g.setColor(new Color(color, true));
                    g.drawString(s, cx, baseline);
                    cx += tr.method_1727(s);
                }
                part.setLength(0);
                if (code) {
                    // Codes other than the sixteen colours and r, such as bold or italic, are
                    // dropped and change nothing here, while the game applies those styles.
                    char c = Character.toLowerCase(text.charAt(++i));
                    int index = "0123456789abcdef".indexOf(c);
                    if (index >= 0) {
                        color = (base & 0xFF000000) | CODE_COLORS[index];
                    } else if (c == 'r') {
                        color = base;
                    }
                }
            } else {
                part.append(text.charAt(i));
            }
        }
        g.dispose();
        return cx + 1;
    }
}

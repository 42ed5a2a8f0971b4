/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

/** Draws nothing: keeps the strings drawn in the current frame, each character 6 pixels wide. */
public class FontRenderer {
    public static class Drawn {
        public final String text;
        public final int x, y, color;

        Drawn(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return text + " @" + x + "," + y;
        }
    }

    public int field_78288_b = 9;
    public final List<Drawn> drawn = new ArrayList<>();

    public int func_78263_a(char character) {
        return character == '\u00a7' ? -1 : 6;
    }

    public int func_78256_a(String text) {
        if (text == null)
            return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7')
                i++;
            else
                width += 6;
        }
        return width;
    }

    public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
        if (text == null)
            return (int) x;
        int[] position = GlStateManager.toScreen(x, y);
        drawn.add(new Drawn(text, position[0], position[1], color));
        return (int) x + func_78256_a(text) + (shadow ? 1 : 0);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, x, y, color, false);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    /** Wraps the text at spaces so that each line fits the width. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String joined = line.isEmpty() ? word : line + " " + word;
                // An overlong word stays whole on its own line here, whereas Minecraft's wrapping
                // cuts it at the width.
                if (!line.isEmpty() && func_78256_a(joined) > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = joined;
                }
            }
            lines.add(line);
        }
        return lines;
    }
}

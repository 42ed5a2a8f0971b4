/*
 * Draws a movement-key and mouse-button display whose boxes darken while the matching binding is
 * held, plus an optional click-speed number. Position and size are stored in thousandths of the
 * scaled screen. onResize recomputes the size from the current scaled resolution, and render
 * converts both back to pixels each frame. Callers feed the click speed through setClickSpeed, and
 * render only reads it.
 */
package nge.shinseiki.modules.hud;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

import nge.shinseiki.gui.hud.Widget;

public class KeystrokeWidget extends Widget {
    /**
     * Drawn centered on the mouse box (x+80 to x+100, middle x+90) only when above zero, so zero
     * or a negative value hides the number.
     */
    private int clickSpeed;

    /**
     * Pressed boxes use a darker, more opaque ARGB color (alpha 0xDD) than idle ones (alpha 0x99).
     */
    private static void drawKeyRect(int x, int y, int w, int h, boolean pressed) {
        if(pressed) {
            Gui.func_73734_a(x, y, x+w, y+h, 0xDD000000);
        } else {
            Gui.func_73734_a(x, y, x+w, y+h, 0x99777777);
        }
    }

    public KeystrokeWidget(int x, int y, Function<Boolean, Boolean> visibilityCheck) {
        super("keystroke", visibilityCheck);

        this.positionX = x;
        this.positionY = y;

        // onResize sets width and height before updateAlignments runs, so alignment sees the real
        // size.
        this.onResize();
        this.updateAlignments();
    }

    @Override
    public void render(ScaledResolution scaledResolution) {
        // Converts thousandths to pixels: positionX 500 on an 854-wide scaled screen gives
        // 500*854/1000 = 427.
        int posX = (int) (positionX * scaledResolution.func_78326_a() / 1000d);
        int posY = (int) (positionY * scaledResolution.func_78328_b() / 1000d);

        double renderHeight = height * scaledResolution.func_78328_b() / 1000d;

        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

        // Left
        drawKeyRect(posX+5, (int) (posY + renderHeight - 25), 20, 20, Minecraft.func_71410_x().field_71474_y.field_74370_x.func_151470_d());

        // Back
        drawKeyRect(posX+30, (int) (posY + renderHeight - 25), 20, 20, Minecraft.func_71410_x().field_71474_y.field_74368_y.func_151470_d());

        // Right
        drawKeyRect(posX+55, (int) (posY + renderHeight - 25), 20, 20, Minecraft.func_71410_x().field_71474_y.field_74366_z.func_151470_d());

        // Forwards
        drawKeyRect(posX+30, (int) (posY + renderHeight - 50), 20, 20, Minecraft.func_71410_x().field_71474_y.field_74351_w.func_151470_d());

        // LMB / RMB
        drawKeyRect(posX+80, (int) (posY + renderHeight - 35), 20, 30, false);
        drawKeyRect(posX+80, (int) (posY + renderHeight - 45), 9, 9, Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151470_d());
        drawKeyRect(posX+91, (int) (posY + renderHeight - 45), 9, 9, Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d());

        // Each letter is centered in its 20-pixel key by subtracting half the glyph width from the
        // key's middle (left + 10).
        fontRenderer.func_78276_b("W", posX+30 + 10 - fontRenderer.func_78263_a('W')/2, (int) (posY + renderHeight - 50) + 6, 0xFFFFFF);
        fontRenderer.func_78276_b("A", posX+5 + 10 - fontRenderer.func_78263_a('A')/2, (int) (posY + renderHeight - 25) + 6, 0xFFFFFF);
        fontRenderer.func_78276_b("S", posX+30 + 10 - fontRenderer.func_78263_a('S')/2, (int) (posY + renderHeight - 25) + 6, 0xFFFFFF);
        fontRenderer.func_78276_b("D", posX+55 + 10 - fontRenderer.func_78263_a('D')/2, (int) (posY + renderHeight - 25) + 6, 0xFFFFFF);

        if(clickSpeed > 0) {
            String clickSpeed = Integer.toString(this.clickSpeed);
            fontRenderer.func_78276_b(clickSpeed, posX+90 - fontRenderer.func_78256_a(clickSpeed)/2, (int) (posY + renderHeight - 30), 0xFFFFFF);
        }
    }

    @Override
    public void onResize() {
        ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());

        // Stores 55 pixels as truncated thousandths of the height: a scaled height of 240 gives
        // 55000/240 = 229, which render turns back into 229*240/1000 = 54.96 pixels. Width
        // likewise holds 105 pixels.
        this.height = 55000 / sr.func_78328_b();
        this.width = 105000 / sr.func_78326_a();

        super.onResize();
    }

    public void setClickSpeed(int clickSpeed) {
        this.clickSpeed = clickSpeed;
    }
}

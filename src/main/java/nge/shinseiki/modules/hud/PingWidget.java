/*
 * Shows the latency number beside a signal icon chosen by ping range, or "???" with its own icon
 * row while the ping is zero or less. Like the other widgets, it stores position and size in
 * thousandths of the scaled screen and converts them to pixels in render.
 */
package nge.shinseiki.modules.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import nge.shinseiki.gui.hud.Widget;
import nge.shinseiki.gui.hud.WidgetVisibility;
import nge.shinseiki.modules.Module;

import org.lwjgl.opengl.GL11;

public class PingWidget extends Widget {
    private int ping;

    protected PingWidget(int x, int y, Module module) {
        super("ping", null);
        // The visibility lambda reads the ping field, which cannot be referenced inside the super
        // call, so it is assigned afterward. Because it reads the field live, it sees values set
        // later by setPing.
        this.visibilityCheck = WidgetVisibility.visibilityWithModuleAndCondition(module, () -> ping > 0);

        this.positionX = x;
        this.positionY = y;

        this.onResize();
        this.updateAlignments();
    }

    @Override
    public void render(ScaledResolution scaledResolution) {
        int posX = (int) (positionX * scaledResolution.func_78326_a() / 1000d);
        int posY = (int) (positionY * scaledResolution.func_78328_b() / 1000d);

        FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;

        renderer.func_78276_b(ping > 0 ? Integer.toString(ping) : "???", posX + 18, posY + 4, 0xFFFFFF);

        int mode;
        if(ping <= 0) {
            mode = 5;
        } else if(ping < 150) {
            mode = 0;
        } else if(ping < 300) {
            mode = 1;
        } else if(ping < 600) {
            mode = 2;
        } else if(ping < 1000) {
            mode = 3;
        } else {
            mode = 4;
        }

        // Turns the row index into a texture pixel offset: a ping of 200 picks row 1, giving
        // 1*8+176 = 184, so the icon spans v 184 to 192.
        mode = mode * 8 + 176;

        posX += 4;
        posY += 3;

        Minecraft.func_71410_x().func_110434_K().func_110577_a(Gui.field_110324_m);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // Multiplying by 0.00390625 (1/256) maps pixel offsets to texture coordinates on a
        // 256-pixel sheet. The quad is a 10x8 icon cut from the sheet's left edge.
        bufferbuilder.func_181662_b(posX, posY + 8, 0).func_187315_a(0, (mode+8) * 0.00390625F).func_181675_d();
        bufferbuilder.func_181662_b(posX + 10, posY + 8, 0).func_187315_a(10 * 0.00390625F, (mode+8) * 0.00390625F).func_181675_d();
        bufferbuilder.func_181662_b(posX + 10, posY, 0).func_187315_a(10 * 0.00390625F, mode * 0.00390625F).func_181675_d();
        bufferbuilder.func_181662_b(posX, posY, 0).func_187315_a(0, mode * 0.00390625F).func_181675_d();
        tessellator.func_78381_a();
    }

    @Override
    public void onResize() {
        ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());

        this.height = 16000 / sr.func_78328_b();
        // Reserves 16 pixels for the icon and padding plus the width of "9999", then converts that
        // pixel width to thousandths of the screen width.
        this.width = 16 + Minecraft.func_71410_x().field_71466_p.func_78256_a("9999");
        this.width = 1000 * this.width / sr.func_78326_a();

        super.onResize();
    }

    public void setPing(int ping) {
        this.ping = ping;
    }
}

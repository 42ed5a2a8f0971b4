/*
 * HUD widget that draws an arrow item icon with a count label beside it. setArrowCount stores the
 * number that render later shows, and onResize sizes the box in thousandths of the scaled screen.
 */
package nge.shinseiki.modules.hud;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import nge.shinseiki.gui.hud.Widget;

public class ArrowWidget extends Widget {
    /**
     * One shared stack, used only as the icon to draw.
     */
    private static final ItemStack ARROW_ITEM = new ItemStack(Items.field_151032_g, 1);
    private int arrowCount;

    protected ArrowWidget(int x, int y, Function<Boolean, Boolean> visibilityCheck) {
        super("arrow", visibilityCheck);
        this.positionX = x;
        this.positionY = y;
        this.onResize();
        this.updateAlignments();
    }

    @Override
    public void render(ScaledResolution scaledResolution) {
        int posX = (int) (positionX * scaledResolution.func_78326_a() / 1000.0), posY = (int) (positionY * scaledResolution.func_78328_b() / 1000.0);
        FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;
        // The label starts 18 pixels right so it sits past the 16-pixel icon.
        renderer.func_78276_b("x" + Integer.toString(this.arrowCount), posX + 18, posY + 4, 0xFFFFFF);

        Minecraft.func_71410_x().func_175599_af().func_184391_a(Minecraft.func_71410_x().field_71439_g, ARROW_ITEM, posX, posY);
    }

    @Override
    public void onResize() {
        ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x());
        // Makes the box 16 scaled pixels tall, e.g. 16000 / 240 gives 66 thousandths.
        this.height = 16000 / scaledResolution.func_78328_b();
        // The width reserves the 16-pixel icon plus the text of a four-digit count.
        this.width = 16 + Minecraft.func_71410_x().field_71466_p.func_78256_a(" x9999");
        this.width = 1000 * this.width / scaledResolution.func_78326_a();
        super.onResize();
    }

    public void setArrowCount(int arrowCount) {
        this.arrowCount = arrowCount;
    }
}

/*
 * Draws the player's inventory screen as a translucent overlay without opening it. The container
 * background is centered and blended at 40% opacity, then each slot of the player's inventory
 * container is drawn at its own offset. drawSlot relies on the translation that render sets up, so
 * it only places items correctly when called from inside render.
 */
package nge.shinseiki.modules.inventoryoverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import nge.shinseiki.assembly.ModSentinel;

import org.lwjgl.opengl.GL14;

public class GuiOverlayInventory extends Gui {
    private static final int X_SIZE = 176;
    private static final int Y_SIZE = 166;

    private final Minecraft mc;
    private final RenderItem itemRender;

    public GuiOverlayInventory(Minecraft mc) {
        this.mc = mc;
        itemRender = mc.func_175599_af();
    }

    public void render() {
        ModSentinel.watchInjection(1, "GuiInventory: drawScreen");
        ModSentinel.watchInjection(1, "GuiContainer: drawScreen (by super invocation)");

        final ScaledResolution scaledResolution = new ScaledResolution(mc);

        // Centers the 176x166 background: a 427-wide scaled screen gives (427-176)/2 = 125.
        final int left = (scaledResolution.func_78326_a() - X_SIZE) / 2;
        final int top = (scaledResolution.func_78328_b() - Y_SIZE) / 2;

        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        mc.func_110434_K().func_110577_a(GuiContainer.field_147001_a);

        // The constant blend color carries the 0.4 alpha that the blend function then applies to
        // the whole background texture.
        GL14.glBlendColor(1f, 1f, 1f, 0.4f);
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.CONSTANT_ALPHA, GlStateManager.DestFactor.ONE_MINUS_CONSTANT_ALPHA);

        GlStateManager.func_179147_l();
        func_73729_b(left, top, 0, 0, X_SIZE, Y_SIZE);
        GlStateManager.func_179084_k();
        GlStateManager.func_179101_C();
        RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();

        RenderHelper.func_74520_c();

        GlStateManager.func_179094_E();
        // Slot coordinates are relative to the container's corner, so translating by left and top
        // puts them in place. The matching pop after the loop keeps this shift out of later
        // rendering.
        GlStateManager.func_179109_b(left, top, 0f);

        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179091_B();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

        for(Slot slot : mc.field_71439_g.field_71069_bz.field_75151_b) {
            drawSlot(slot);
        }

        GlStateManager.func_179121_F();

        GlStateManager.func_179140_f();
        GlStateManager.func_179126_j();
    }

    private void drawSlot(Slot slotIn) {
        ModSentinel.watchInjection(1, "GuiContainer: drawSlot");

        int x = slotIn.field_75223_e;
        int y = slotIn.field_75221_f;
        ItemStack stack = slotIn.func_75211_c();

        // Items are drawn at z level 100 so they land above the background. Both levels are reset
        // to 0 at the end so later drawing is unaffected.
        field_73735_i = 100f;
        itemRender.field_77023_b = field_73735_i;

        boolean shouldRenderEffect = true;

        // Empty slots show their background icon (e.g. armor placeholders) instead of an item
        if(stack.func_190926_b()) {
            TextureAtlasSprite textureatlassprite = slotIn.getBackgroundSprite();

            if(textureatlassprite != null) {
                GlStateManager.func_179140_f();
                mc.func_110434_K().func_110577_a(slotIn.getBackgroundLocation());
                func_175175_a(x, y, textureatlassprite, 16, 16);
                GlStateManager.func_179145_e();
                shouldRenderEffect = false;
            }
        }

        // An empty slot without a background sprite still reaches the item calls below with its
        // empty stack.
        if(shouldRenderEffect) {
            GlStateManager.func_179126_j();

            itemRender.func_184391_a(mc.field_71439_g, stack, x, y);
            itemRender.func_180453_a(mc.field_71466_p, stack, x, y, null);
        }

        itemRender.field_77023_b = 0;
        field_73735_i = 0;
    }
}

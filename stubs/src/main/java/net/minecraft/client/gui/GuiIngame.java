/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The in-game overlay. Its field 6 is the chat GUI and field 17 the tab list. */
public class GuiIngame extends Gui {
    private final Random rand = new Random();
    private final Minecraft mc;
    private final RenderItem itemRenderer;
    private int updateCounter;
    private String overlayMessage = "";
    private int overlayMessageTime;
    private GuiNewChat persistantChatGUI;
    private String displayedTitle = "", displayedSubTitle = "";
    private int titlesTimer, titleFadeIn, titleDisplayTime, titleFadeOut;
    private int playerHealth, lastPlayerHealth;
    private long lastSystemTime, healthUpdateCounter;
    private GuiPlayerTabOverlay overlayPlayerList;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
        this.itemRenderer = mc.func_175599_af();
        this.persistantChatGUI = new GuiNewChat(mc);
        this.overlayPlayerList = new GuiPlayerTabOverlay(mc, this);
    }

    public GuiNewChat getChatGUI() {
        return persistantChatGUI;
    }

    public int getUpdateCounter() {
        return updateCounter;
    }

    public void updateTick() {
        updateCounter++;
    }

    /** Draws the chat above the hotbar, the tab list while its key is held, then posts the overlay event. */
    public void func_175180_a(float partialTicks) {
        ScaledResolution resolution = new ScaledResolution(mc);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0, resolution.func_78328_b() - 48, 0);
        persistantChatGUI.func_146230_a(updateCounter);
        GlStateManager.func_179121_F();
        // Here the held key alone shows the list; Minecraft hides it while the integrated server
        // runs with at most one player and no list objective.
        boolean tabList = mc.field_71474_y.field_74321_H.func_151470_d();
        overlayPlayerList.func_175246_a(tabList);
        if (tabList)
            overlayPlayerList.func_175249_a(resolution.func_78326_a(), mc.field_71441_e.scoreboard, mc.field_71441_e.scoreboard.func_96539_a(0));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partialTicks, resolution, RenderGameOverlayEvent.ElementType.ALL));
    }
}

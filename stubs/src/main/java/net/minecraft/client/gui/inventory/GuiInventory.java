/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/** Draws the player's model, which renders the player as a living entity. */
public class GuiInventory extends GuiContainer {
    private final EntityPlayer player;

    public GuiInventory(EntityPlayer player) {
        this.player = player;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(player, 0, 0, 0));
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}

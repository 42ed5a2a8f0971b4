/*
 * Swaps the in-game player list for a GuiPingOverlay built from the current one the first time
 * render is called; later calls do nothing.
 */
package nge.shinseiki.modules.ping;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import nge.shinseiki.assembly.ModSentinel;
import nge.shinseiki.modules.Module;

public class PingModule implements Module
{
    private boolean tabListReplaced;
    
    @Override
    public void render()
    {
        if(!tabListReplaced)
        {
            // The flag is set before the swap, so a failing swap is not retried every frame.
            tabListReplaced = true;
            replaceTablist();
        }
    }

    private void replaceTablist()
    {
        ModSentinel.watchOperation(1, "PingModule: field 'overlayPlayerList' of 'GuiIngame'");
        // Reads the in-game GUI's private list field by index and writes the replacement into that
        // same field.
        GuiPlayerTabOverlay overlayList = ReflectionHelper.getPrivateValue(GuiIngame.class, Minecraft.func_71410_x().field_71456_v, 17);
        ReflectionHelper.setPrivateValue(GuiIngame.class, Minecraft.func_71410_x().field_71456_v, GuiPingOverlay.create(this, overlayList), 17);
    }
}

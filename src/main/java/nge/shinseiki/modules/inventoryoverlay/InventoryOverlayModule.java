/*
 * Runs each frame and draws the inventory overlay while its key binding is held, unless the
 * hide-HUD option is on.
 */
package nge.shinseiki.modules.inventoryoverlay;

import net.minecraft.client.Minecraft;

import nge.shinseiki.Keys;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

public class InventoryOverlayModule implements Module {
    private GuiOverlayInventory inventoryGui;

    @Override
    public void render() {
        if (Options.HIDE_HUD.get()) return;

        // Created once, on the first render that passes the option check, and reused after that.
        if (inventoryGui == null) {
            inventoryGui = new GuiOverlayInventory(Minecraft.func_71410_x());
        }

        if (Keys.INVENTORY_OVERLAY.func_151470_d()) {
            inventoryGui.render();
        }
    }
}

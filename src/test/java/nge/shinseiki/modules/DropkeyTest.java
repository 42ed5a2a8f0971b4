/*
 * Checks the drop key option. Switched off, the drop binding's key code becomes 0, and pressing Q
 * leaves the held stack of three apples whole; switched on, Q is bound again and drops one apple.
 * Opening the main menu, the server list, world selection or the terrain loading screen turns the
 * option back on and rebinds Q, and the loop checks each of these screens in turn.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiWorldSelection;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.config.Options;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class DropkeyTest extends GameTest {
    @Test
    void switchingOffUnbindsTheDropKeyAndMenusSwitchItBackOn() {
        // The apples go to slot 0, which the held-item count checks below read.
        mc.field_71439_g.field_71071_by.field_70462_a.set(0, new ItemStack(Items.APPLE, 3));
        Options.DROP_KEY.set(false);
        // Key code 0 is LWJGL's code for no key, so pressing Q does nothing.
        assertEquals(0, mc.field_71474_y.field_74316_C.func_151463_i());
        game.press(Keyboard.KEY_Q);
        assertEquals(3, mc.field_71439_g.func_184614_ca().func_190916_E());

        Options.DROP_KEY.set(true);
        assertEquals(Keyboard.KEY_Q, mc.field_71474_y.field_74316_C.func_151463_i());
        game.press(Keyboard.KEY_Q);
        assertEquals(2, mc.field_71439_g.func_184614_ca().func_190916_E());

        // Each pass turns the option off first, so every screen must turn it back on by itself.
        for (GuiScreen screen : new GuiScreen[] {new GuiMainMenu(), new GuiMultiplayer(null), new GuiWorldSelection(null), new GuiDownloadTerrain()}) {
            Options.DROP_KEY.set(false);
            mc.func_147108_a(screen);
            assertTrue(Options.DROP_KEY.get());
            assertEquals(Keyboard.KEY_Q, mc.field_71474_y.field_74316_C.func_151463_i());
        }
    }
}

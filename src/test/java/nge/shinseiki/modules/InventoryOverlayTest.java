package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.config.Options;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class InventoryOverlayTest extends GameTest {
    @Test
    void theHeldKeyDrawsTheInventoryUnlessTheHudIsHidden() {
        ItemStack apples = new ItemStack(Items.APPLE, 5), helmet = new ItemStack(Items.IRON_HELMET, 1);
        // Slot 20 is outside the nine hotbar slots, so the apples can only appear through the
        // overlay.
        mc.field_71439_g.field_71071_by.field_70462_a.set(20, apples);
        mc.field_71439_g.field_71071_by.field_70460_b.set(3, helmet);
        frame();
        assertEquals(false, mc.func_175599_af().drawnStacks.contains(apples));

        game.hold(Keyboard.KEY_I);
        frame();
        assertTrue(mc.func_175599_af().drawnStacks.contains(apples));
        assertTrue(mc.func_175599_af().drawnStacks.contains(helmet));

        Options.HIDE_HUD.set(true);
        frame();
        // An empty list means the helmet is gone too: hiding the HUD suppresses all item drawing
        // in the frame.
        assertTrue(mc.func_175599_af().drawnStacks.isEmpty());
    }
}

/*
 * Checks what the HUD draws in a frame. It covers the armor widget's durability text and arrow
 * count, and that widgets vanish while HudModule is disallowed. It also checks that a widget at
 * the right edge returns to the same x after the display width shrinks and grows again.
 */
package nge.shinseiki.gui.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import nge.shinseiki.GameTest;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
    /** The armor slots, emptied. */
    private static List<ItemStack> armor() {
        List<ItemStack> armor = mc.field_71439_g.field_71071_by.field_70460_b;
        // Every armor slot is cleared, so armor from earlier tests does not show.
        Collections.fill(armor, ItemStack.field_190927_a);
        return armor;
    }

    /** Where the keystroke widget draws its W in a new frame. */
    private static int keystrokeX() {
        frame();
        return game.text().stream().filter(drawn -> drawn.text.equals("W")).findFirst().get().x;
    }

    @Test
    void aFrameShowsTheDurabilityLeftOfDamagedArmorAndTheArrowsCarried() {
        List<ItemStack> armor = armor();
        // The helmet in slot 3 has 33 damage out of an iron helmet's 165, leaving 132, or 80
        // percent, drawn as "080". The boots in slot 0 are undamaged, giving "100", and the two
        // empty slots between them draw "---".
        armor.set(3, new ItemStack(Items.IRON_HELMET, 1, 33));
        armor.set(0, new ItemStack(Items.IRON_BOOTS, 1));
        // 12 in main inventory slot 5 plus 3 in the first slot of the other list give the expected
        // "x15".
        mc.field_71439_g.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_151032_g, 12));
        mc.field_71439_g.field_71071_by.field_184439_c.set(0, new ItemStack(Items.field_151032_g, 3));
        game.tick();
        assertTrue(frame().contains("Armor: [\n080\n \n---\n \n---\n \n100\n]\nx15"), game.text().toString());
    }

    @Test
    void aDisallowedModulesWidgetsDoNotDraw() {
        // One chestplate gives the armor widget something to draw.
        armor().set(2, new ItemStack(Items.IRON_CHESTPLATE, 1));
        game.tick();
        assertTrue(frame().contains("Armor: ["));
        permissions("-HudModule");
        assertFalse(frame().contains("Armor: ["));
        permissions("+HudModule");
        assertTrue(frame().contains("Armor: ["));
    }

    @Test
    void aWidgetAtTheRightEdgeIsThereAgainAfterTheScreenShrinksAndGrows() {
        // The display width goes from 854 to 640 and back. The W must be drawn at the same x as
        // before the shrink.
        mc.field_71443_c = 854;
        int atTheEdge = keystrokeX();
        mc.field_71443_c = 640;
        frame();
        mc.field_71443_c = 854;
        assertEquals(atTheEdge, keystrokeX());
    }
}

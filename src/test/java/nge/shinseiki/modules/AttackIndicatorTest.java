/*
 * Checks that swinging a sword plays exactly one sound within 20 ticks, while swinging an apple
 * plays none.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import nge.shinseiki.GameTest;

import org.junit.jupiter.api.Test;

class AttackIndicatorTest extends GameTest {
    private static int soundsAfterASwingWith(Item item) {
        mc.field_71439_g.field_71071_by.field_70462_a.set(0, new ItemStack(item, 1));
        // Sounds are cleared so that only those from this swing and the 20 ticks after it are
        // counted.
        mc.field_71439_g.playedSounds.clear();
        game.click(200, 100, 0);
        game.ticks(20);
        return mc.field_71439_g.playedSounds.size();
    }

    @Test
    void oneSoundWhenTheCooldownRefillsWithASword() {
        assertEquals(1, soundsAfterASwingWith(Items.DIAMOND_SWORD));
        assertEquals(0, soundsAfterASwingWith(Items.APPLE));
    }
}

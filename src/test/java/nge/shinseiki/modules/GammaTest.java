/*
 * Checks the gamma module through the game's gamma setting. G toggles it between 10000 and 1,
 * ghost mode holds it at 1 until switched off, and removing the module's permission sets it back
 * to 1 and keeps it there.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.config.Options;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class GammaTest extends GameTest {
    private static float gamma() {
        return mc.field_71474_y.field_74333_Y;
    }

    @Test
    void toggleKeyGhostModeAndDisablingTheModule() {
        game.press(Keyboard.KEY_G);
        assertEquals(10000F, gamma());
        game.press(Keyboard.KEY_G);
        assertEquals(1F, gamma());

        game.press(Keyboard.KEY_G);
        Options.GHOST_MODE.set(true);
        frame();
        assertEquals(1F, gamma());
        Options.GHOST_MODE.set(false);
        frame();
        assertEquals(10000F, gamma());

        // The reset happens at once, before any frame is drawn.
        permissions("-GammaModule");
        assertEquals(1F, gamma());
        frame();
        assertEquals(1F, gamma());
    }
}

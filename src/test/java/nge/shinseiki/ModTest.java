package nge.shinseiki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiMainMenu;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.dropkey.DropkeyModule;
import nge.shinseiki.modules.gamma.GammaModule;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ModTest extends GameTest {
    private static boolean allowed(Class<? extends Module> type) {
        return ShinSeikiMod.getMod().isModuleAllowed(module(type));
    }

    @Test
    void serverPermissionsSwitchModulesUntilTheMainMenuRestoresThem() {
        mc.field_71474_y.field_74333_Y = 1F;
        permissions("-GammaModule");
        assertEquals(false, allowed(GammaModule.class));
        game.press(Keyboard.KEY_G);
        assertEquals(1F, mc.field_71474_y.field_74333_Y);
        // The press made while the module was off stays counted, as in the game
        while (Keys.GAMMA_TOGGLE.func_151468_f()) {
        }

        permissions("+GammaModule");
        game.press(Keyboard.KEY_G);
        assertEquals(10000F, mc.field_71474_y.field_74333_Y);
        game.press(Keyboard.KEY_G);

        permissions("-ALL");
        for (Class<? extends Module> type : MODULES)
            assertEquals(type == DropkeyModule.class, allowed(type), type.getSimpleName());

        mc.func_147108_a(new GuiMainMenu());
        game.ticks(12);
        for (Class<? extends Module> type : MODULES)
            assertTrue(allowed(type), type.getSimpleName());
        mc.func_147108_a(null);
    }
}

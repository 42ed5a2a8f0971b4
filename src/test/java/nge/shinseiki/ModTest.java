/*
 * Tests module permissions in the running game. Chat messages carrying a "/sse_set:" click command
 * switch modules off and on, and opening the main menu restores all of them. A module that the
 * build's variant resource lists with "-" stays off through that restore. Results are read through
 * ShinSeikiMod.isModuleAllowed or ModuleSecurityManager.checkModuleAllowed.
 */
package nge.shinseiki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraftforge.client.event.GuiOpenEvent;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.ModuleSecurityManager;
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
        // Gamma starts at 1 so the test can see whether a key press changed it.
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
        // Once the module is allowed again, the press sets gamma to 10000.
        assertEquals(10000F, mc.field_71474_y.field_74333_Y);
        game.press(Keyboard.KEY_G);

        // After "-ALL", DropkeyModule is the only one of the listed modules still allowed, as the
        // loop checks module by module.
        permissions("-ALL");
        for (Class<? extends Module> type : MODULES)
            assertEquals(type == DropkeyModule.class, allowed(type), type.getSimpleName());

        // Opening the main menu and running 12 ticks restores every module. The screen is closed
        // afterwards so later tests start with none open.
        mc.func_147108_a(new GuiMainMenu());
        game.ticks(12);
        for (Class<? extends Module> type : MODULES)
            assertTrue(allowed(type), type.getSimpleName());
        mc.func_147108_a(null);
    }

    @Test
    void aModuleTheBuildVariantSwitchesOffStaysOff() throws ReflectiveOperationException {
        // A local Module that counts its disable calls, so the test can check it was switched off
        // exactly once.
        class Lamp implements Module {
            int switchedOff;

            @Override
            public void disable() {
                switchedOff++;
            }
        }
        Lamp lamp = new Lamp();
        ModuleSecurityManager manager = new ModuleSecurityManager();
        // The variant resource of a build that ships without the module
        Field resources = Minecraft.class.getDeclaredField("resourceManager");
        resources.setAccessible(true);
        Object served = resources.get(mc);
        // Every resource lookup, whatever its location, answers "-Lamp", which is how this build
        // marks the lamp as shipped off. The manager is swapped in through reflection.
        resources.set(mc, (IResourceManager) location -> new IResource() {
            public InputStream func_110527_b() {
                return new ByteArrayInputStream("-Lamp\n".getBytes(StandardCharsets.UTF_8));
            }

            public void close() {
            }
        });
        // The finally block puts the game's own resource manager back even if initialize throws,
        // so other tests read real resources.
        try {
            manager.initialize(Collections.singletonList(lamp));
        } finally {
            resources.set(mc, served);
        }
        assertFalse(manager.checkModuleAllowed(lamp));
        // This is the same main-menu event and 12 ticks that restore server-switched modules in
        // the other test. The lamp must still be off and must not have been disabled a second
        // time.
        manager.onGuiOpen(new GuiOpenEvent(new GuiMainMenu()));
        game.ticks(12);
        assertFalse(manager.checkModuleAllowed(lamp));
        assertEquals(1, lamp.switchedOff);
    }
}

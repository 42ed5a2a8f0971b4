package nge.shinseiki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiMainMenu;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.attackindicator.AttackIndicatorModule;
import nge.shinseiki.modules.autoreconnect.AutoReconnectModule;
import nge.shinseiki.modules.damageindicator.DamageIndicatorModule;
import nge.shinseiki.modules.dropkey.DropkeyModule;
import nge.shinseiki.modules.gamma.GammaModule;
import nge.shinseiki.modules.hud.HudModule;
import nge.shinseiki.modules.inventoryoverlay.InventoryOverlayModule;
import nge.shinseiki.modules.keepalive.KeepaliveModule;
import nge.shinseiki.modules.macro.MacroModule;
import nge.shinseiki.modules.noduschat.NodusChatModule;
import nge.shinseiki.modules.ping.PingModule;
import nge.shinseiki.modules.waypoint.WaypointModule;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ModTest extends GameTest {
    private static final List<Class<? extends Module>> MODULES = Arrays.asList(AttackIndicatorModule.class,
            AutoReconnectModule.class, DamageIndicatorModule.class, DropkeyModule.class, GammaModule.class, HudModule.class,
            InventoryOverlayModule.class, KeepaliveModule.class, MacroModule.class, NodusChatModule.class, PingModule.class,
            WaypointModule.class);

    private static boolean allowed(Class<? extends Module> type) {
        return ShinSeikiMod.getMod().isModuleAllowed(module(type));
    }

    @Test
    void bootsWithEveryModuleCreatedAndAllowed() {
        for (Class<? extends Module> type : MODULES) {
            assertNotNull(module(type), type.getSimpleName());
            assertTrue(allowed(type), type.getSimpleName());
        }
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

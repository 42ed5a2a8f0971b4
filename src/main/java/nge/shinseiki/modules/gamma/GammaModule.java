/*
 * Toggles a gamma of 10000 with a hotkey by writing it into the game settings. Each render frame
 * reapplies it, or holds gamma at 1.0 while ghost mode is on. Disabling caps gamma at 1.
 */
package nge.shinseiki.modules.gamma;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import nge.shinseiki.Keys;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

public class GammaModule implements Module {
    private boolean gammaEnabled;

    public GammaModule() {
        // Starts enabled only if the current gamma is within 0.1 of 10000, so 9999.95 counts and
        // 1.0 does not.
        gammaEnabled = Math.abs(Minecraft.func_71410_x().field_71474_y.field_74333_Y - 10000F) < 0.1F;
    }

    @SubscribeEvent
    public void onKeyPress(InputEvent.KeyInputEvent event) {
        if (Keys.GAMMA_TOGGLE.func_151468_f()) {
            gammaEnabled = !gammaEnabled;
            if (gammaEnabled) {
                Minecraft.func_71410_x().field_71474_y.field_74333_Y = 10000F;
                Minecraft.func_71410_x().field_71474_y.func_74303_b();
            } else {
                Minecraft.func_71410_x().field_71474_y.field_74333_Y = 1.0F;
                Minecraft.func_71410_x().field_71474_y.func_74303_b();
            }
        }
    }

    @Override
    public void render() {
        // Ghost mode wins over the toggle without clearing gammaEnabled, so turning ghost mode off
        // brings 10000 back on the next frame through the else branch.
        if (gammaEnabled && Options.GHOST_MODE.get())
            Minecraft.func_71410_x().field_71474_y.field_74333_Y = 1.0F;
        else if (gammaEnabled && Minecraft.func_71410_x().field_71474_y.field_74333_Y < 10000F) {
            Minecraft.func_71410_x().field_71474_y.field_74333_Y = 10000F;
        }
    }

    @Override
    public void disable() {
        // Taking the minimum leaves a gamma already at or below 1 untouched and lowers 10000 to 1,
        // while gammaEnabled keeps its value.
        Minecraft.func_71410_x().field_71474_y.field_74333_Y = Math.min(1F, Minecraft.func_71410_x().field_71474_y.field_74333_Y);
    }
}

package nge.shinseiki.modules.dropkey;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiWorldSelection;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

import org.lwjgl.input.Keyboard;

public class DropkeyModule implements Module {
    /**
     * Overwritten with the current binding each time the option is turned off, just before the key
     * is unbound.
     */
    private int storedDropKeybind = Keyboard.KEY_Q;

    private static void changeDropKeybind(int code) {
        // Every rebind here is followed by the static call on the next line; KEY_NONE is what
        // handleOptionChange passes to unbind.
        Minecraft.func_71410_x().field_71474_y.func_151440_a(Minecraft.func_71410_x().field_71474_y.field_74316_C, code);
        KeyBinding.func_74508_b();
    }

    public DropkeyModule() {
        // Restore the original drop key on exit so a disabled key is not persisted
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!Options.DROP_KEY.get())
                changeDropKeybind(storedDropKeybind);
        }));
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent e) {
        boolean intercept = false;

        if (e.getGui() instanceof GuiMainMenu)
            intercept = true;

        if (e.getGui() instanceof GuiMultiplayer)
            intercept = true;

        if (e.getGui() instanceof GuiWorldSelection)
            intercept = true;

        if (e.getGui() instanceof GuiDownloadTerrain)
            intercept = true;

        if (intercept && !Options.DROP_KEY.get())
            Options.DROP_KEY.set(true);
    }

    public void handleOptionChange() {
        // On, the code saved when the option was last turned off is restored; off, the current
        // code is saved first, then replaced by KEY_NONE.
        if (Options.DROP_KEY.get())
            changeDropKeybind(storedDropKeybind);
        else {
            // Remember the current binding, then unbind the drop key
            storedDropKeybind = Minecraft.func_71410_x().field_71474_y.field_74316_C.func_151463_i();
            changeDropKeybind(Keyboard.KEY_NONE);
        }
    }

    @Override
    public boolean canEnabledStateBeChanged() {
        return false;
    }
}

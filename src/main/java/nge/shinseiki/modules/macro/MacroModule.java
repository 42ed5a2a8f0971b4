/*
 * Owns nine macros, each bound to its own trigger key, and keeps them in macros.dat. Construction
 * fills defaults and then loads the file over them. Key input opens the editor or fires a macro,
 * but only while the macros option is on. The editor shares the same array, and its Done button
 * calls saveState, which writes every macro back.
 */
package nge.shinseiki.modules.macro;

import com.google.common.collect.Iterators;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import nge.shinseiki.Keys;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.SavestateModule;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.util.io.FileUtil;
import nge.shinseiki.util.io.LineSerializable;
import nge.shinseiki.util.io.LogUtil;

public class MacroModule implements SavestateModule
{
    private final KeyBinding[] macroKeys;
    private final Macro[] macros = new Macro[9];

    public MacroModule(){
        this.macroKeys = new KeyBinding[]{
            Keys.MACRO1_TRIGGER, Keys.MACRO2_TRIGGER, Keys.MACRO3_TRIGGER, Keys.MACRO4_TRIGGER,
            Keys.MACRO5_TRIGGER, Keys.MACRO6_TRIGGER, Keys.MACRO7_TRIGGER, Keys.MACRO8_TRIGGER,
            Keys.MACRO9_TRIGGER
        };
        // Defaults numbered 1 to 9 are filled first, so any line missing from the file leaves that
        // macro's default in place.
        Arrays.setAll(this.macros, i -> new Macro(i + 1));

        this.loadState(); //load macros dat file
    }

    @SubscribeEvent
    public void onKeyPress(InputEvent.KeyInputEvent event)
    {
        // When the option is off, neither the editor nor any macro reacts to keys.
        if(!Options.MACROS_ENABLED.get()) return;
        if(Keys.MACRO_EDITOR.func_151468_f()) Minecraft.func_71410_x().func_147108_a(new GuiMacroEditor(this, this.macros));

        // The fixed 9 matches the length of both macroKeys and macros.
        for(int i = 0; i < 9; i++){
            if(this.macroKeys[i].func_151468_f()) this.macros[i].trigger();
        }
    }

    @Override
    public void loadState()
    {
        try {
            FileUtil.readLineStorage(new File(ShinSeikiMod.getModDataDir(), "macros.dat"), (line, n) -> {
                // Only the first nine lines are used. The number passed to the constructor does
                // not matter, because deserialize clears the default command.
                if (n < 9) {
                    this.macros[n] = new Macro(n);
                    this.macros[n].deserialize(line);
                }
            }, (v, l) -> l);
        }catch(IOException e){
            // An IOException is logged, and the macros keep whatever they held.
            LogUtil.recoverableError(e);
        }
    }

    @Override
    public void saveState()
    {
        try {
            // Writes MACRO_VERSION and one serialized line per macro, in array order, which is the
            // order loadState reads back.
            FileUtil.writeLineStorage(Macro.MACRO_VERSION, new File(ShinSeikiMod.getModDataDir(), "macros.dat"),
                    LineSerializable.toStringProducer(Iterators.forArray(this.macros)));
        }catch(IOException e){
            LogUtil.recoverableError(e);
        }
    }
}

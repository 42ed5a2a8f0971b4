/*
 * Screen for editing a shared array of macros, one command at a time. A single input field holds
 * the selected command of the selected macro, and a slider holds that macro's delay index. Every
 * button goes through accept(ButtonElement). Each press first writes the input text back into the
 * current command, then changes the selection or command list, then reloads the input and slider
 * from the new selection. Slider moves write the delay straight into the selected Macro. Closing
 * stores the current input and asks the owning module to save all macros.
 */
package nge.shinseiki.modules.macro;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.gui.factory.element.InputElement;
import nge.shinseiki.gui.factory.element.SliderElement;
import nge.shinseiki.gui.factory.element.TextElement;
import nge.shinseiki.modules.SavestateModule;
import nge.shinseiki.util.MathUtil;

public class GuiMacroEditor extends GuiFactory implements Consumer<ButtonElement>, BiConsumer<SliderElement, Float>
{
    private TextElement selectedMacroStatus;
    private InputElement macroLine;
    private SliderElement delaySlider;
    private ButtonElement prevMacroButton, nextMacroButton, nextCmdButton, prevCmdButton, addCmdButton, remCmdButton;

    private final SavestateModule macroModule;
    /**
     * Indexes into macros and into the selected macro's command list. The code relies on
     * commandSelected staying below that list's size.
     */
    private int macroSelected, commandSelected;
    private final Macro[] macros;

    public GuiMacroEditor(SavestateModule macroModule, Macro[] macros){
        this.macroModule = macroModule;
        this.macros = macros;
        // createGui must run first. changeSelectedMacro uses selectedMacroStatus through
        // updateInfoText, and loadMacroInGui uses macroLine and delaySlider. This also requires at
        // least one macro, each with at least one command.
        this.createGui();
        this.changeSelectedMacro(0);
        this.loadMacroInGui();
    }

    @Override
    public void accept(ButtonElement element)
    {
        // Storing before the selection moves matters: otherwise the edited text would be lost or
        // written into the wrong command.
        if(element == this.prevMacroButton){
            this.storeMacroCommand();
            // Java's % would turn -1 into -1, so stepping back from index 0 goes through
            // MathUtil.modulus instead.
            this.changeSelectedMacro(MathUtil.modulus(
                    this.macroSelected - 1, this.macros.length));
            this.loadMacroInGui();
        }

        if(element == this.nextMacroButton){
            this.storeMacroCommand();
            // Incrementing never goes negative, so plain % is enough. With 9 macros, next from
            // index 8 gives 9 % 9 = 0.
            this.changeSelectedMacro((this.macroSelected + 1)
                    % this.macros.length);
            this.loadMacroInGui();
        }

        if(element == this.nextCmdButton){
            this.storeMacroCommand();
            // Wraps within the selected macro's commands. With 3 commands, next from index 2 gives
            // 0.
            this.changeSelectedCommand((this.commandSelected + 1)
                    % this.macros[this.macroSelected].getCommands().size());
            this.loadMacroInGui();
        }

        if(element == this.prevCmdButton){
            this.storeMacroCommand();
            this.changeSelectedCommand(MathUtil.modulus(this.commandSelected - 1,
                    this.macros[this.macroSelected].getCommands().size()));
            this.loadMacroInGui();
        }

        // addCommand appends a command and selects it, so the reload shows the new one.
        if(element == this.addCmdButton){
            this.storeMacroCommand();
            this.addCommand();
            this.loadMacroInGui();
        }

        // removeCommand leaves the list unchanged when only one command remains.
        if(element == this.remCmdButton){
            this.storeMacroCommand();
            this.removeCommand();
            this.loadMacroInGui();
        }
    }

    @Override
    public void accept(SliderElement element, Float value)
    {
        // Truncating the float gives the delay index. The slider tops out at DELAYS.length - 0.01,
        // so 8.99 becomes 8 and the index never reaches DELAYS.length. No store is needed because
        // the Macro is updated directly.
        this.macros[this.macroSelected].setDelayIndex((int) (float) value);
    }

    @Override
    protected void createGui()
    {
        this.setPadding(0.05, 0.05, 0.1, 0.05);

        this.addText(new Positioning().center())
                .setText("Macro Editor", 0xA0A0A0);

        this.addBlank(new Positioning().breakRow().absoluteHeight(5));

        this.macroLine = this.addInput(new Positioning().center().relativeWidth(90).absoluteHeight(20));
        this.macroLine.getTextField().func_146203_f(255);
        this.macroLine.getTextField().func_146195_b(true); //focus

        this.addBlank(new Positioning().breakRow().absoluteHeight(3));
        this.selectedMacroStatus = this.addText(new Positioning().breakRow());
        this.selectedMacroStatus.setText("Loading...", 0xA0A0A0);

        this.addBlank(new Positioning().breakRow().absoluteHeight(3));
        // Each navigation button passes this as its handler, and accept tells them apart by
        // reference.
        this.prevMacroButton = this.addButton(this, new Positioning().relativeWidth(18).absoluteHeight(20));
        this.prevMacroButton.getButton().field_146126_j = "Previous Macro";

        this.nextMacroButton = this.addButton(this, new Positioning().relativeWidth(18).absoluteHeight(20));
        this.nextMacroButton.getButton().field_146126_j = "Next Macro";

        this.nextCmdButton = this.addButton(this, new Positioning().alignRight().relativeWidth(18).absoluteHeight(20));
        this.nextCmdButton.getButton().field_146126_j = "Next Command";

        this.prevCmdButton = this.addButton(this, new Positioning().breakRow().alignRight().relativeWidth(18).absoluteHeight(20));
        this.prevCmdButton.getButton().field_146126_j = "Previous Command";

        this.remCmdButton = this.addButton(this, new Positioning().alignRight().relativeWidth(18).absoluteHeight(20));
        this.remCmdButton.getButton().field_146126_j = "Remove Command";

        this.addCmdButton = this.addButton(this, new Positioning().breakRow().alignRight().relativeWidth(18).absoluteHeight(20));
        this.addCmdButton.getButton().field_146126_j = "Add Command";

        // The label maps the slider value to a delay the same way accept does. For example, 4.7
        // truncates to index 4 and shows "Delay: 1000ms".
        this.delaySlider = this.addSlider(0, Macro.DELAYS.length - 0.01f, 0, (element, val) ->
                "Delay: " + Macro.DELAYS[(int)(float)val] + "ms",
                this, new Positioning().center().relativeWidth(80).absoluteHeight(20));

        this.addBlank(new Positioning().breakRow().absoluteHeight(5));

        this.addText(new Positioning().breakRow())
                .setText("There are 9 macros available", 0xA0A0A0);
        this.addText(new Positioning().breakRow())
                .setText("Each macro can contain a number of commands", 0xA0A0A0);
        this.addText(new Positioning().breakRow())
                .setText("You can also change the delay between commands", 0xA0A0A0);

        this.addText(new Positioning().breakRow())
                .setText("Selectors:", 0xA0A0A0);
        this.addBlank(new Positioning().relativeWidth(5));
        this.addText(new Positioning().breakRow())
                .setText("@@p - closest player's name", 0xA0A0A0);
        this.addBlank(new Positioning().relativeWidth(5));
        this.addText(new Positioning().breakRow())
                .setText("@@r - random player's name", 0xA0A0A0);
        this.addBlank(new Positioning().relativeWidth(5));
        this.addText(new Positioning().breakRow())
                .setText("@@s - own name", 0xA0A0A0);

        // The Done button closes through closeGui, which also saves.
        this.addButton(button -> this.closeGui(), new Positioning().center().alignBottom().relativeWidth(30).absoluteHeight(20))
            .getButton().field_146126_j = "Done";
    }

    @Override
    protected void closeGui()
    {
        super.closeGui();
        // The text of the command being edited is written back before saveState, so the last edit
        // is included in the saved macros.
        this.storeMacroCommand();
        this.macroModule.saveState();
    }

    private void changeSelectedCommand(int index){
        this.commandSelected = index;
        this.updateInfoText();
    }

    private void changeSelectedMacro(int index){
        this.macroSelected = index;
        // Reset to 0 because the newly selected macro may have fewer commands than the old index.
        this.commandSelected = 0;
        this.updateInfoText();
    }

    private void loadMacroInGui(){
        final Macro macro = this.macros[this.macroSelected];
        final String command = macro.getCommands().get(this.commandSelected);

        this.macroLine.getTextField().func_146180_a(command);
        this.macroLine.getTextField().func_146190_e(0);
        // Puts the slider in the middle of the index's range so truncation reads back the same
        // index: index 3 becomes 3.5, which truncates to 3. The ends are pinned to 0 and
        // DELAYS.length - 0.01 to stay within the slider's range.
        float delayValue = macro.getDelayIndex() + 0.5f;
        if(macro.getDelayIndex() == 0) delayValue = 0f;
        else if(macro.getDelayIndex() == Macro.DELAYS.length - 1) delayValue = Macro.DELAYS.length - 0.01f;
        this.delaySlider.getSlider().func_175218_a(delayValue, false);
    }

    private void storeMacroCommand(){
        final Macro macro = this.macros[this.macroSelected];
        // Replaces the selected command slot with the string read from the input field; the list
        // size does not change.
        macro.getCommands().set(this.commandSelected, this.macroLine.getTextField().func_146179_b());
    }

    private void addCommand(){
        final Macro macro = this.macros[this.macroSelected];
        macro.addCommand();
        // The new command is last, so it becomes the selected one.
        this.commandSelected = macro.getCommands().size() - 1;
        this.updateInfoText();
    }

    private void removeCommand(){
        final Macro macro = this.macros[this.macroSelected];
        // Keeps at least one command in every macro, which the get in loadMacroInGui relies on.
        if(macro.getCommands().size() > 1){
            macro.getCommands().remove(this.commandSelected);
            // Pulls the selection back when the last entry was removed. With 3 commands and index
            // 2 removed, the size becomes 2 and the selection becomes min(1, 2) = 1.
            this.commandSelected = Math.min(macro.getCommands().size() - 1,
                    this.commandSelected);
            this.updateInfoText();
        }
    }

    private void updateInfoText(){
        // Macro and command numbers are shown 1-based, while the stored indexes are 0-based.
        this.selectedMacroStatus.setCaption(String.format(
                "Macro %d contains %d command(s), selected command %d",
                this.macroSelected + 1, this.macros[this.macroSelected].getCommands().size(),
                this.commandSelected + 1));
    }
}

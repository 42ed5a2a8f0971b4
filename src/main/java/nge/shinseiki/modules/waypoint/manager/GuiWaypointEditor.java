/*
 * Shows a form to create or edit one Waypoint, with fields for name, group and coordinates, a
 * button that cycles visibility, and a color button that opens GuiColorPicker with this screen as
 * its callback. The tick method re-checks the inputs and enables the save buttons only while all
 * of them are valid. Saving copies every field into the waypoint and then runs the supplied done
 * action. Closing returns to parentScreen if there is one, and otherwise leaves the GUI.
 */
package nge.shinseiki.modules.waypoint.manager;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.Keys;
import nge.shinseiki.gui.ColorPicking;
import nge.shinseiki.gui.GuiColorPicker;
import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.gui.factory.element.InputElement;
import nge.shinseiki.modules.waypoint.Waypoint;
import nge.shinseiki.modules.waypoint.WaypointVisibility;

public class GuiWaypointEditor extends GuiFactory implements Consumer<ButtonElement>, ColorPicking {

    /**
     * Non-final because Save & Close clears it, so that closeGui skips the parent.
     */
    private GuiScreen parentScreen;
    private InputElement nameElement;
    private InputElement groupElement;
    private ButtonElement visibilityButton;
    private InputElement xElement;
    private InputElement yElement;
    private InputElement zElement;
    private ButtonElement colorButton;
    private ButtonElement saveButton;
    private ButtonElement saveCloseButton;
    private ButtonElement backButton;

    private final Waypoint editedWaypoint;
    private final boolean isNewWaypoint;
    /**
     * Held apart from the waypoint so that a picked color takes effect only on save.
     */
    private int selectedColor;
    /**
     * Runs after the waypoint has been changed, once for each save press.
     */
    private final Runnable editingDoneAction;

    public GuiWaypointEditor(GuiScreen parentScreen, Waypoint waypoint, boolean isNewWaypoint, Runnable editingDone) {
        this.parentScreen = parentScreen;
        editedWaypoint = waypoint;
        this.isNewWaypoint = isNewWaypoint;
        this.selectedColor = waypoint.getColor();
        editingDoneAction = editingDone;
        createGui();
    }

    @Override
    public void accept(ButtonElement buttonElement) {
        // Disabled buttons are ignored, so a save press only gets through after the tick has found
        // all three coordinates parseable, which keeps the parseInt calls below from throwing.
        if (!buttonElement.getButton().field_146124_l) return;
        if (buttonElement == backButton) {
            closeGui();
        } else if (buttonElement == saveButton || buttonElement == saveCloseButton) {
            editedWaypoint.setName(nameElement.getTextField().func_146179_b());
            editedWaypoint.setGroup(groupElement.getTextField().func_146179_b());
            // Group is written even when its field is read-only, which then writes back the group
            // the form was filled with.
            editedWaypoint.setX(Integer.parseInt(xElement.getTextField().func_146179_b()));
            editedWaypoint.setY(Integer.parseInt(yElement.getTextField().func_146179_b()));
            editedWaypoint.setZ(Integer.parseInt(zElement.getTextField().func_146179_b()));
            editedWaypoint.setColor(selectedColor);
            editedWaypoint.setVisibility((WaypointVisibility) visibilityButton.getMetadata());
            editingDoneAction.run();
            // Clearing the parent makes the closeGui call below leave the GUI instead of going
            // back.
            if (buttonElement == saveCloseButton) parentScreen = null;
            closeGui();
        } else if (buttonElement == colorButton) {
            // The picker reports back through onPickColor on this screen.
            field_146297_k.func_147108_a(new GuiColorPicker(selectedColor, this));
        } else if (buttonElement == visibilityButton) {
            // Advances visibility to the next value and relabels the button from that value's
            // toString.
            visibilityButton.setMetadata(((WaypointVisibility) visibilityButton.getMetadata()).next());
            visibilityButton.getButton().field_146126_j = visibilityButton.getMetadata().toString();
        }
    }

    @Override
    public void onPickColor(int colorPicked) {
        // The mask keeps the low 24 bits and drops the top byte of the picked value.
        selectedColor = colorPicked & 0xffffff;
    }

    @Override
    public void func_73876_c() {
        boolean canSave = true;
        if (nameElement.getTextField().func_146179_b().isEmpty()) canSave = false;
        if (groupElement.getTextField().func_146179_b().isEmpty()) canSave = false;
        InputElement[] validatorFields = new InputElement[] {xElement, yElement, zElement};
        for (InputElement element : validatorFields) {
            try {
                int coordinate = Integer.parseInt(element.getTextField().func_146179_b());
                // Y alone is range-checked: "300" parses but is above 255, while "-5" is below 0,
                // so both disable saving. X and Z need only to parse.
                if (element == yElement && (coordinate < 0 || coordinate > 255)) {
                    canSave = false;
                    break;
                }
            } catch (NumberFormatException ignored) {
                canSave = false;
                break;
            }
        }
        // saveButton exists only when the screen was built with a parent, hence the null check.
        // saveCloseButton is always created.
        if (saveButton != null) saveButton.getButton().field_146124_l = canSave;
        saveCloseButton.getButton().field_146124_l = canSave;
        // Copies the selected color onto the button text each tick, so a color picked in
        // GuiColorPicker shows once this screen is back.
        colorButton.getButton().packedFGColour = selectedColor;
    }

    @Override
    protected void createGui() {
        setPadding(.05, .05, .1, .05);
        addText(new Positioning().center()).setText("Waypoint Manager > "+(isNewWaypoint ? "Create" : "Edit"), 10526880);
        addBlank(new Positioning().breakRow().absoluteHeight(15));
        addText(new Positioning().breakRow()).setText("Waypoint Name", 10526880);
        nameElement = addInput(new Positioning().relativeWidth(85).absoluteHeight(20).breakRow());
        // Name, group, X and Z take at most 16 characters. Y takes 3, enough for 255.
        nameElement.getTextField().func_146203_f(16);
        nameElement.getTextField().func_146180_a(editedWaypoint.getName());
        nameElement.getTextField().func_146196_d();
        addBlank(new Positioning().breakRow().absoluteHeight(15));
        addText(new Positioning().breakRow()).setText("Waypoint Group", 10526880);
        groupElement = addInput(new Positioning().relativeWidth(40).absoluteHeight(20));
        groupElement.getTextField().func_146203_f(16);
        groupElement.getTextField().func_146180_a(editedWaypoint.getGroup());
        // The group can only be typed in when creating a waypoint. An edited one keeps its group.
        groupElement.getTextField().func_146184_c(isNewWaypoint);
        groupElement.getTextField().func_146196_d();
        addBlank(new Positioning().relativeWidth(4));
        visibilityButton = addButton(this, new Positioning().relativeWidth(40).absoluteHeight(20).breakRow());
        visibilityButton.setMetadata(editedWaypoint.getVisibility());
        visibilityButton.getButton().field_146126_j = visibilityButton.getMetadata().toString();
        addBlank(new Positioning().breakRow().absoluteHeight(15));
        addText(new Positioning().breakRow()).setText("Waypoint Coordinates", 10526880);
        addBlank(new Positioning().breakRow().absoluteHeight(3));
        addText(new Positioning()).setText("X:", 10526880);
        xElement = addInput(new Positioning().absoluteWidth(70).absoluteHeight(20));
        xElement.getTextField().func_146203_f(16);
        xElement.getTextField().func_146180_a(Integer.toString(editedWaypoint.getX()));
        xElement.getTextField().func_146196_d();
        addBlank(new Positioning().relativeWidth(3));
        addText(new Positioning()).setText("Y:", 10526880);
        yElement = addInput(new Positioning().absoluteWidth(70).absoluteHeight(20));
        // Three characters allow at most "255" or "-99", and the tick's range check rejects
        // anything outside 0 to 255.
        yElement.getTextField().func_146203_f(3);
        yElement.getTextField().func_146180_a(Integer.toString(editedWaypoint.getY()));
        yElement.getTextField().func_146196_d();
        addBlank(new Positioning().relativeWidth(3));
        addText(new Positioning()).setText("Z:", 10526880);
        zElement = addInput(new Positioning().absoluteWidth(70).absoluteHeight(20));
        zElement.getTextField().func_146203_f(16);
        zElement.getTextField().func_146180_a(Integer.toString(editedWaypoint.getZ()));
        zElement.getTextField().func_146196_d();
        addBlank(new Positioning().relativeWidth(3));
        colorButton = addButton(this, new Positioning().absoluteWidth(50).absoluteHeight(20));
        colorButton.getButton().field_146126_j = "Color";
        // The button text starts in the waypoint's own color.
        colorButton.getButton().packedFGColour = selectedColor;
        addBlank(new Positioning().absoluteHeight(20).breakRow());
        if (isNewWaypoint) {
            addBlank(new Positioning().breakRow().absoluteHeight(5));
            addText(new Positioning().breakRow()).setText("Tip: In a hurry? You can use "+ Minecraft.func_71410_x().field_71474_y.field_151444_V.getDisplayName()+"+"+ Keys.CREATE_WAYPOINT.getDisplayName()+" to ", 10526880);
            addText(new Positioning()).setText("quickly create an anonymous waypoint", 10526880);
        }
        // Without a parent there is nowhere to go back to, so Save & Back is left out and a blank
        // of equal width (27 + 3) keeps the other two buttons in place.
        if (parentScreen != null) {
            saveButton = addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
            saveButton.getButton().field_146126_j = "Save & Back";
            // Both save buttons start disabled until the first tick has validated the fields.
            saveButton.getButton().field_146124_l = false;
            addBlank(new Positioning().alignBottom().relativeWidth(3));
        } else {
            addBlank(new Positioning().alignBottom().relativeWidth(30));
        }
        saveCloseButton = addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
        saveCloseButton.getButton().field_146126_j = "Save & Close";
        saveCloseButton.getButton().field_146124_l = false;
        addBlank(new Positioning().alignBottom().relativeWidth(3));
        backButton = addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
        // Labelled by whether closing returns to a parent or leaves the GUI.
        backButton.getButton().field_146126_j = parentScreen == null ? "Close" : "Back";
    }

    @Override
    protected void closeGui() {
        if (parentScreen == null) {
            super.closeGui();
        } else {
            field_146297_k.func_147108_a(parentScreen);
        }
    }
}

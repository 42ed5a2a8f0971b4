/*
 * Builds a menu of four buttons stacked in a column, plus a Close button at the bottom, and reacts
 * to a click according to which ButtonElement was pressed. Create hands off to the module. Select,
 * browse and delete each open a GuiWaypointGroupBrowser with this screen passed in, differing only
 * in the two trailing flags. createGui runs in the constructor, so the button fields are set
 * before any click can arrive.
 */
package nge.shinseiki.modules.waypoint.manager;

import java.util.function.Consumer;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.modules.waypoint.WaypointModule;

/**
 * The waypoint manager: create a waypoint, select the active group, browse a group's waypoints or delete some.
 */
public class GuiWaypointManager extends GuiFactory implements Consumer<ButtonElement> {

    private final WaypointModule parentModule;
    private ButtonElement createButton;
    private ButtonElement selectButton;
    private ButtonElement browseButton;
    private ButtonElement deleteButton;

    public GuiWaypointManager(WaypointModule parentModule) {
        this.parentModule = parentModule;
        createGui();
    }

    @Override
    public void accept(ButtonElement buttonElement) {
        // Buttons are compared by reference to the fields set in createGui. Any other button, such
        // as Close, closes the screen.
        if (buttonElement == createButton) {
            parentModule.openCreateWaypointGUI();
        } else if (buttonElement == selectButton) {
            // The two flags tell the three browsers apart: true,false selects the active group,
            // false,false browses, and false,true deletes.
            field_146297_k.func_147108_a(new GuiWaypointGroupBrowser(parentModule, this, null, 0, true, false));
        } else if (buttonElement == browseButton) {
            field_146297_k.func_147108_a(new GuiWaypointGroupBrowser(parentModule, this, null, 0, false, false));
        } else if (buttonElement == deleteButton) {
            field_146297_k.func_147108_a(new GuiWaypointGroupBrowser(parentModule, this, null, 0, false, true));
        } else {
            closeGui();
        }
    }

    private ButtonElement addMenuButton(String label) {
        // Each menu button is centered at half the width and is 20 high. The 4-high blank after it
        // breaks the row, so the next button goes below.
        ButtonElement button = addButton(this, new Positioning().center().relativeWidth(50).absoluteHeight(20));
        button.getButton().field_146126_j = label;
        addBlank(new Positioning().breakRow().absoluteHeight(4));
        return button;
    }

    @Override
    protected void createGui() {
        setPadding(.05, .05, .1, .05);
        addText(new Positioning().center()).setText("Waypoint Manager", 10526880);
        addBlank(new Positioning().breakRow().absoluteHeight(6));
        createButton = addMenuButton("Create Waypoint");
        selectButton = addMenuButton("Select Active Group");
        browseButton = addMenuButton("Browse Waypoints");
        deleteButton = addMenuButton("Delete Waypoints");
        // The Close element is not stored in a field, so accept reaches it through its final else
        // branch.
        addButton(this, new Positioning().center().alignBottom().relativeWidth(30).absoluteHeight(20)).getButton().field_146126_j = "Close";
    }
}

/*
 * Lists the waypoints of one group as paged buttons, each carrying its Waypoint as metadata.
 * Pressing one deletes the waypoint and closes the screen when deleteMode is set, and otherwise
 * opens a GuiWaypointEditor for it. Paging builds a new browser whose start moves on by
 * MAX_BUTTONS_PER_PAGE, with the same module, group and mode.
 */
package nge.shinseiki.modules.waypoint.manager;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.GuiButtonPagination;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.modules.waypoint.Waypoint;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.util.Tuple;

public class GuiWaypointBrowser extends GuiButtonPagination {

    private final WaypointModule parentModule;
    private final String group;
    private final boolean deleteMode;

    public GuiWaypointBrowser(WaypointModule parentModule, GuiScreen ancestor, GuiButtonPagination parent, int start, String group, boolean deleteMode) {
        super(ancestor, parent, start);
        this.parentModule = parentModule;
        this.group = group;
        this.deleteMode = deleteMode;
        createGui();
    }

    @Override
    public void accept(ButtonElement buttonElement) {
        super.accept(buttonElement);
        // Only buttons whose metadata is a Waypoint are handled here, after the superclass has
        // seen the press.
        if (buttonElement.getMetadata() instanceof Waypoint) {
            if (deleteMode) {
                parentModule.deleteWaypoint((Waypoint) buttonElement.getMetadata());
                // A null screen closes the GUI instead of returning to a browser.
                field_146297_k.func_147108_a(null);
            } else {
                // The editor gets this browser as its parent, so Back returns here, and saveState
                // runs after each save.
                field_146297_k.func_147108_a(new GuiWaypointEditor(this, (Waypoint) buttonElement.getMetadata(), false, parentModule::saveState));
            }
        }
    }

    @Override
    protected void createGui() {
        addText(new Positioning().center()).setText(deleteMode ? "Delete Waypoints From Group" : "Browse Waypoints In Group "+group, 10526880);
        addBlank(new Positioning().breakRow().absoluteHeight(15));
        super.createGui();
    }

    @Override
    protected void openNextPage(GuiScreen ancestor, GuiButtonPagination parent) {
        field_146297_k.func_147108_a(new GuiWaypointBrowser(parentModule, ancestor, parent, start + MAX_BUTTONS_PER_PAGE, group, deleteMode));
    }

    @Override
    protected boolean hasNextPage() {
        // Another page exists only if entries remain past this one: 5 waypoints, start 0 and a
        // page size of 4 give 5 > 4, so true.
        return parentModule.getWaypointsInGroup(group).size() > start + MAX_BUTTONS_PER_PAGE;
    }

    @Override
    protected List<Tuple<String, Object>> produceButtons(int skip) {
        List<Tuple<String, Object>> buttons = new LinkedList<>();
        int num = 0;
        for (Waypoint waypoint : parentModule.getWaypointsInGroup(group)) {
            // With skip 2, a page size of 2 and 5 waypoints, entries 0 and 1 are skipped, 2 and 3
            // are added, and entry 4 finds num == 2 and ends the loop.
            if (skip-- > 0) continue;
            if (num++ == MAX_BUTTONS_PER_PAGE) break;
            buttons.add(Tuple.of(waypoint.getName(), waypoint));
        }
        return buttons;
    }
}

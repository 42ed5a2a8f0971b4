/*
 * Lists all waypoint groups as paged buttons whose metadata is the group name. In selector mode a
 * press makes that group the module's selected group and closes this screen. Otherwise it opens a
 * GuiWaypointBrowser for the group at its first page, passing deleteMode on. Later pages are new
 * instances with start moved on by MAX_BUTTONS_PER_PAGE.
 */
package nge.shinseiki.modules.waypoint.manager;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.GuiButtonPagination;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.util.Tuple;

public class GuiWaypointGroupBrowser extends GuiButtonPagination {

    private final WaypointModule parentModule;
    private final boolean isSelector;
    private final boolean deleteMode;

    public GuiWaypointGroupBrowser(WaypointModule parentModule, GuiScreen ancestor, GuiButtonPagination parent, int start, boolean isSelector, boolean deleteMode) {
        super(ancestor, parent, start);
        this.parentModule = parentModule;
        this.isSelector = isSelector;
        this.deleteMode = deleteMode;
        createGui();
    }

    @Override
    public void accept(ButtonElement buttonElement) {
        super.accept(buttonElement);
        // Group buttons are the only ones whose metadata is a String, which marks them apart from
        // other buttons.
        if (buttonElement.getMetadata() instanceof String) {
            if (isSelector) {
                parentModule.selectGroup((String) buttonElement.getMetadata());
                closeGui();
            } else {
                // This browser becomes the ancestor of the waypoint list, which starts at offset 0
                // with no pagination parent.
                field_146297_k.func_147108_a(new GuiWaypointBrowser(parentModule, this, null, 0, (String) buttonElement.getMetadata(), deleteMode));
            }
        }
    }

    @Override
    protected void createGui() {
        addText(new Positioning().center()).setText(isSelector ? "Select Waypoint Group" : "Browse Waypoint Groups", 10526880);
        addBlank(new Positioning().breakRow().absoluteHeight(15));
        super.createGui();
    }

    @Override
    protected void openNextPage(GuiScreen ancestor, GuiButtonPagination parent) {
        field_146297_k.func_147108_a(new GuiWaypointGroupBrowser(parentModule, ancestor, parent, start + MAX_BUTTONS_PER_PAGE, isSelector, deleteMode));
    }

    @Override
    protected boolean hasNextPage() {
        // True only when groups remain past this page: 9 groups with start 4 and a page size of 4
        // give 9 > 8.
        return parentModule.getWaypointGroups().size() > start + MAX_BUTTONS_PER_PAGE;
    }

    @Override
    protected List<Tuple<String, Object>> produceButtons(int skip) {
        List<Tuple<String, Object>> buttons = new LinkedList<>();
        int num = 0;
        for (String group : parentModule.getWaypointGroups()) {
            // The first skip groups are passed over, then at most MAX_BUTTONS_PER_PAGE are added:
            // with skip 4, a page size of 4 and 6 groups, groups 4 and 5 are added and the list
            // simply runs out.
            if (skip-- > 0) continue;
            if (num++ == MAX_BUTTONS_PER_PAGE) break;
            // The name serves as both the label and the metadata that accept reads back.
            buttons.add(Tuple.of(group, group));
        }
        return buttons;
    }
}

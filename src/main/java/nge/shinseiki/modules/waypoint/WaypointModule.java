/*
 * Keeps waypoints in an insertion-ordered map from group name to list, fills it from waypoints.dat
 * at construction and rewrites the whole file after every create or delete. Key handlers open the
 * manager or editor GUI, create a waypoint at the player's position, or cycle the selected group.
 * The render handler passes the selected group's ingame-visible waypoints to WaypointRenderer.
 * Selecting a group rewrites the status widget's line and keeps it visible for two seconds.
 * lastUpdate is stamped on load, save, enable, disable, selection and deletion.
 */
package nge.shinseiki.modules.waypoint;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import nge.shinseiki.Keys;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.gui.hud.MultilineWidget;
import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.gui.hud.WidgetVisibility;
import nge.shinseiki.modules.SavestateModule;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointEditor;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointManager;
import nge.shinseiki.util.WorldUtil;
import nge.shinseiki.util.io.FileUtil;
import nge.shinseiki.util.io.LineSerializable;
import nge.shinseiki.util.io.LogUtil;

/**
 * The waypoint module is responsible for handling waypoint related keybindings,
 * rendering waypoints in the world, creating and deleting waypoints and
 * managing the selected waypoint group.
 */
public class WaypointModule implements SavestateModule
{
    /**
     * Insertion order matters because selectNextGroup walks it. The getters create an empty list
     * for any group they are asked about, so merely querying a name adds it as a group.
     */
    private final Map<String, List<Waypoint>> waypointStorage = new LinkedHashMap<>();
    private long lastUpdate;
    private long updateVisibleUntil;
    private String selectedGroup = "default";
    /**
     * The sample text sets the widget's size and the constructor replaces it. Besides the
     * module-based check, the widget shows only while updateVisibleUntil is not yet past.
     */
    private final MultilineWidget statusWidget = new MultilineWidget("waypointstatus", 350, 70, new String[] { "Waypoint group: wwwwwwwwwwwwwwww" },
        0xFFFFFF, WidgetVisibility.visibilityWithModuleAndCondition(this, () -> updateVisibleUntil >= System.currentTimeMillis()));

    public WaypointModule()
    {
        WidgetManager.registerWidget(statusWidget);
        statusWidget.getText()[0] = "Waypoint group: default";
        loadState();
    }

    @Override
    public void loadState()
    {
        // Putting default before reading makes it the first key of a fresh map, which is the key
        // selectNextGroup wraps around to.
        waypointStorage.put("default", new LinkedList<>());
        try
        {
            // The last lambda returns each line unchanged, whatever version the file was stored
            // with.
            FileUtil.readLineStorage(new File(ShinSeikiMod.getModDataDir(), "waypoints.dat"), (line, lineNo) ->
            {
                Waypoint waypoint = new Waypoint();
                waypoint.deserialize(line);
                // Each line becomes one waypoint filed under its own group, and the list is
                // created on first sight, so the file needs no separate group records.
                waypointStorage.computeIfAbsent(waypoint.getGroup(), x -> new LinkedList<>()).add(waypoint);
            }, (version, line) -> line);
        }
        catch (IOException e)
        {
            // A read failure is logged, and any groups already added to the map stay there.
            LogUtil.recoverableError(e);
        }
        lastUpdate = System.currentTimeMillis();
    }

    @Override
    public void saveState()
    {
        // All groups are flattened into one list because each waypoint carries its group name. The
        // file is written as format version 1.
        Collection<Waypoint> allPoints = new LinkedList<>();
        for (List<Waypoint> group : waypointStorage.values())
            allPoints.addAll(group);
        try
        {
            FileUtil.writeLineStorage(1, new File(ShinSeikiMod.getModDataDir(), "waypoints.dat"),
                LineSerializable.toStringProducer(allPoints.iterator()));
        }
        catch (IOException e)
        {
            LogUtil.recoverableError(e);
        }
        lastUpdate = System.currentTimeMillis();
    }

    @Override
    public void enable()
    {
        lastUpdate = System.currentTimeMillis();
    }

    @Override
    public void disable()
    {
        lastUpdate = System.currentTimeMillis();
    }

    @SubscribeEvent
    public void onKeyPress(InputEvent.KeyInputEvent event)
    {
        // Only one action runs per key event, checked in this order: manager, create, then next
        // group.
        if (Keys.WAYPOINT_MANAGER.func_151468_f())
            Minecraft.func_71410_x().func_147108_a(new GuiWaypointManager(this));
        else if (Keys.CREATE_WAYPOINT.func_151468_f())
        {
            // When this extra check holds, a waypoint with a generated name is stored at once;
            // otherwise the editor opens and nothing is stored until it calls back.
            if (Minecraft.func_71410_x().field_71474_y.field_151444_V.func_151470_d())
                createAnonymousWaypoint();
            else
                openCreateWaypointGUI();
        }
        else if (Keys.WAYPOINT_NEXT_GROUP.func_151468_f())
            selectNextGroup();
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event)
    {
        // When the ingame waypoints option is off, nothing is drawn, whatever each waypoint's own
        // visibility says.
        if (!Options.INGAME_WAYPOINTS.get())
            return;
        Entity renderEntity = Minecraft.func_71410_x().func_175606_aa();
        Vec3d cameraPosition = WorldUtil.getPartialEntityPosition(renderEntity, event.getPartialTicks());
        for (Waypoint waypoint : getActiveWaypoints())
        {
            if (!waypoint.getVisibility().isShownIngame())
                continue;
            WaypointRenderer.renderWaypoint(waypoint, renderEntity, cameraPosition);
        }
    }

    public void openCreateWaypointGUI()
    {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // The editor is prefilled with a random 24-bit colour and with the player's coordinates
        // cast to int, one block higher. The cast truncates toward zero, so x = -3.7 becomes -3,
        // not -4.
        Waypoint waypoint = new Waypoint("", selectedGroup, (int) player.field_70165_t, (int) player.field_70163_u + 1,
            (int) player.field_70161_v, ShinSeikiMod.getModRandom().nextInt() & 0xFFFFFF, WaypointVisibility.getDefaultVisibility());
        Minecraft.func_71410_x().func_147108_a(new GuiWaypointEditor(null, waypoint, true,
            () -> createWaypoint(waypoint)));
    }

    public void selectGroup(String group)
    {
        selectedGroup = group;
        statusWidget.getText()[0] = "Waypoint group: " + selectedGroup;
        // Keeps the status widget visible for 2000 ms from now.
        updateVisibleUntil = System.currentTimeMillis() + 2000;
        lastUpdate = System.currentTimeMillis();
    }

    public List<Waypoint> getWaypointsInGroup(String group)
    {
        // An unknown name is added as an empty group before being wrapped, so the view stays live
        // for later additions.
        return Collections.unmodifiableList(waypointStorage.computeIfAbsent(group, x -> new LinkedList<>()));
    }

    public void deleteWaypoint(Waypoint waypoint)
    {
        // The default check ignores case, but map lookups use the exact group string.
        boolean isDefaultGroup = waypoint.getGroup().equalsIgnoreCase("default");
        String group = waypoint.getGroup();
        boolean isActive = selectedGroup.equals(group);
        // The waypoint's group must be a key in the map; otherwise get returns null and this line
        // throws.
        waypointStorage.get(group).remove(waypoint);
        // Empty non-default groups are dropped so they leave the cycle; default stays even when
        // empty.
        if (!isDefaultGroup && waypointStorage.get(group).isEmpty())
        {
            waypointStorage.remove(group);
            if (isActive) // if the deleted group is the active group, switch to default
                selectGroup("default");
        }
        lastUpdate = System.currentTimeMillis();
        saveState();
    }

    private void createWaypoint(Waypoint waypoint)
    {
        // Switching to the waypoint's group shows the new waypoint at once and flashes the status
        // widget. When the group already matches, there is no flash.
        if (!selectedGroup.equals(waypoint.getGroup()))
            selectGroup(waypoint.getGroup());
        waypointStorage.computeIfAbsent(waypoint.getGroup(), x -> new LinkedList<>()).add(waypoint);
        saveState();
    }

    private void selectNextGroup()
    {
        // Takes the key after the selected one in insertion order. With keys default, a, b and a
        // selected, the result is b. With b selected, or with a selected name that is not a key,
        // it wraps to the first key.
        String newGroup = null;
        boolean nextGroup = false;
        for (String group : waypointStorage.keySet())
        {
            if (nextGroup)
            {
                newGroup = group;
                break;
            }
            if (group.equals(selectedGroup))
                nextGroup = true;
        }
        if (newGroup == null)
            newGroup = waypointStorage.keySet().stream().findFirst().orElse(null);
        selectGroup(newGroup);
    }

    private void createAnonymousWaypoint()
    {
        // The name uses the group's size before adding, so an empty group gets [0] and then [1].
        // After deleting [0] from two waypoints, the next one is named [1] again, so names can
        // repeat.
        List<Waypoint> waypointList = waypointStorage.computeIfAbsent(selectedGroup, x -> new LinkedList<>());
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        Waypoint waypoint = new Waypoint("[" + waypointList.size() + "]", selectedGroup, (int) player.field_70165_t,
            MathHelper.func_76125_a((int) player.field_70163_u + 1, 0, 255), (int) player.field_70161_v, 0x7FFFD4,
            WaypointVisibility.getDefaultVisibility());
        createWaypoint(waypoint);
    }

    public List<Waypoint> getActiveWaypoints()
    {
        // Returns an empty list when the mod disallows this module. Otherwise it returns the
        // selected group's list, creating it empty if missing.
        if (!ShinSeikiMod.getMod().isModuleAllowed(this))
            return Collections.emptyList();
        return Collections.unmodifiableList(waypointStorage.computeIfAbsent(selectedGroup, x -> new LinkedList<>()));
    }

    public Set<String> getWaypointGroups()
    {
        return Collections.unmodifiableSet(waypointStorage.keySet());
    }

    public long getLastUpdate()
    {
        return lastUpdate;
    }

    public long getUpdateVisibleUntil()
    {
        return updateVisibleUntil;
    }
}

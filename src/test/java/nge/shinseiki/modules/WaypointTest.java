/*
 * Drives the waypoint module through its keys and editor screen. Ctrl+B makes numbered waypoints
 * one block above the player, and a waypoint's tag with its distance is drawn only within 64 m
 * while in-game waypoints are on. N cycles the groups and shows the group name for about two
 * seconds. Waypoints saved from the editor go into groups matched by exact name; deleting a
 * group's last waypoint removes the group, and when the selected group goes, the selection moves
 * to default.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.waypoint.Waypoint;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointEditor;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class WaypointTest extends GameTest {
    @Test
    void sprintAndCreateMakesAnAnonymousWaypointDrawnWithItsTagNearby() {
        WaypointModule waypoints = module(WaypointModule.class);
        waypoints.selectGroup("sprint");
        Options.INGAME_WAYPOINTS.set(true);
        mc.field_71439_g.setPosition(0, 64, 0);
        // With control held, B creates a waypoint without opening the editor.
        game.hold(Keyboard.KEY_LCONTROL);
        game.press(Keyboard.KEY_B);
        game.press(Keyboard.KEY_B);
        game.release(Keyboard.KEY_LCONTROL);
        assertEquals(2, waypoints.getActiveWaypoints().size());
        Waypoint second = waypoints.getActiveWaypoints().get(1);
        assertEquals("[1]", second.getName());
        // The player stands at y 64, so the waypoint is one block above.
        assertEquals(65, second.getY());

        mc.field_71439_g.setPosition(30, 64, 0);
        // From x 30 the distance is √(30²+1²) ≈ 30.02, shown as 30m.
        assertTrue(frame().contains("[1] (30m)"));
        mc.field_71439_g.setPosition(100, 64, 0);
        // At 100 m the distance is past 64, so no tag is drawn.
        assertFalse(frame().contains("[1] ("), "no tag beyond 64 m");
        Options.INGAME_WAYPOINTS.set(false);
        mc.field_71439_g.setPosition(0, 64, 0);
        // Back within range, the tag stays hidden because the option is off.
        assertFalse(frame().contains("[1] ("));
    }

    @Test
    void theNextGroupKeyCyclesTheGroupsAndShowsTheGroupForTwoSeconds() {
        WaypointModule waypoints = module(WaypointModule.class);
        // The test relies on this call adding "mine" as the last group. N from the second-to-last
        // group then reaches it, and the next N wraps round to default.
        waypoints.getWaypointsInGroup("mine");
        List<String> groups = new ArrayList<>(waypoints.getWaypointGroups());
        waypoints.selectGroup(groups.get(groups.size() - 2));
        game.press(Keyboard.KEY_N);
        assertTrue(frame().contains("Waypoint group: mine"));
        game.press(Keyboard.KEY_N);
        assertTrue(frame().contains("Waypoint group: default"));
        // 45 ticks are 2.25 s at 20 ticks a second, past the two-second display.
        game.ticks(45);
        assertFalse(frame().contains("Waypoint group"));
    }

    @Test
    void creatingAndDeletingWaypointsFollowsTheGroupsByTheirExactName() {
        WaypointModule waypoints = module(WaypointModule.class);
        game.press(Keyboard.KEY_B);
        assertTrue(mc.field_71462_r instanceof GuiWaypointEditor);
        retype(0, "Camp");
        retype(1, "trip");
        game.tick();
        click("Save & Close");
        assertEquals("trip", waypoints.getActiveWaypoints().get(0).getGroup());
        game.press(Keyboard.KEY_B);
        retype(0, "Summit");
        // "Trip" differs from "trip" only in case, so it becomes a separate group.
        retype(1, "Trip");
        game.tick();
        click("Save & Close");
        assertEquals("Summit", waypoints.getActiveWaypoints().get(0).getName(), "switched to the new waypoint's group");

        // "trip" holds only Camp, so deleting it removes the group.
        waypoints.deleteWaypoint(waypoints.getWaypointsInGroup("trip").get(0));
        assertFalse(waypoints.getWaypointGroups().contains("trip"));
        assertEquals("Summit", waypoints.getActiveWaypoints().get(0).getName(), "still the selected group");
        // Deleting the selected group's last waypoint removes that group, and the active list
        // becomes the default group's.
        waypoints.deleteWaypoint(waypoints.getActiveWaypoints().get(0));
        assertEquals(waypoints.getWaypointsInGroup("default"), waypoints.getActiveWaypoints());
        assertFalse(waypoints.getWaypointGroups().contains("Trip"));
    }
}

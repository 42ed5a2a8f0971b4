package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.waypoint.Waypoint;
import nge.shinseiki.modules.waypoint.WaypointModule;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class WaypointTest extends GameTest {
    @Test
    void sprintAndCreateMakesAnAnonymousWaypointDrawnWithItsTagNearby() {
        WaypointModule waypoints = module(WaypointModule.class);
        game.hold(Keyboard.KEY_LCONTROL);
        game.press(Keyboard.KEY_B);
        game.press(Keyboard.KEY_B);
        game.release(Keyboard.KEY_LCONTROL);
        assertEquals(2, waypoints.getActiveWaypoints().size());
        Waypoint second = waypoints.getActiveWaypoints().get(1);
        assertEquals("[1]", second.getName());
        assertEquals(65, second.getY());

        mc.field_71439_g.setPosition(30, 64, 0);
        assertTrue(frame().contains("[1] (30m)"));
        mc.field_71439_g.setPosition(100, 64, 0);
        assertFalse(frame().contains("[1] ("), "no tag beyond 64 m");
        Options.INGAME_WAYPOINTS.set(false);
        mc.field_71439_g.setPosition(0, 64, 0);
        assertFalse(frame().contains("[1] ("));
    }

    @Test
    void theNextGroupKeyCyclesTheGroups() {
        WaypointModule waypoints = module(WaypointModule.class);
        waypoints.getWaypointsInGroup("mine");
        game.press(Keyboard.KEY_N);
        assertTrue(frame().contains("Waypoint group: mine"));
        game.press(Keyboard.KEY_N);
        assertTrue(frame().contains("Waypoint group: default"));
    }
}

package nge.shinseiki.util.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nge.shinseiki.GameTest;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.macro.MacroModule;
import nge.shinseiki.modules.noduschat.NodusChatModule;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointEditor;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/**
 * A new module reads what an earlier one wrote, as after a restart of the game.
 */
class StorageTest extends GameTest {
    private static File file(String name) {
        return new File(ShinSeikiMod.getModDataDir(), name);
    }

    private static List<String> write(String name, String... lines) throws IOException {
        Files.write(file(name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        return Arrays.asList(lines);
    }

    private static List<String> read(String name) throws IOException {
        return Files.readAllLines(file(name).toPath(), StandardCharsets.UTF_8);
    }

    @Test
    void macrosSurviveARestartWithTheirDelaysClamped() throws IOException {
        List<String> lines = new ArrayList<>(Arrays.asList("1"));
        for (int i = 0; i < 8; i++)
            lines.add(i + "\t/say " + i + "\tsecond\t");
        lines.add("42\tout of range");
        write("macros.dat", lines.toArray(new String[0]));
        new MacroModule().saveState();
        lines.set(9, "8\tout of range");
        assertEquals(lines, read("macros.dat"));
    }

    @Test
    void waypointsInSeveralGroupsSurviveARestart() throws IOException {
        List<String> lines = write("waypoints.dat", "1", "Home\tdefault\t1\t70\t-3\t255\tBOTH", "Mine §1\tcaves\t-40\t12\t9\t16711680\tHIDDEN",
                "Shop\tdefault\t5\t64\t5\t0\tINGAME");
        WaypointModule waypoints = new WaypointModule();
        assertEquals("[default, caves]", waypoints.getWaypointGroups().toString());
        assertEquals(2, waypoints.getWaypointsInGroup("default").size());
        waypoints.saveState();
        assertEquals(Arrays.asList("1", lines.get(1), lines.get(3), lines.get(2)), read("waypoints.dat"));
    }

    @Test
    void aVersionOneChatTabLineGetsItsEmptyPrefix() throws IOException {
        write("chattabs.dat", "1", "Trade§[Trade]§false");
        NodusChatModule chat = new NodusChatModule();
        assertEquals("", chat.getTabManager().getAllChats().get(1).getPrefix());
        chat.saveState();
        assertEquals(Arrays.asList("2", "Trade§[Trade]§false§"), read("chattabs.dat"));
    }

    @Test
    void aFileWithoutAVersionIsAReadFailure() throws IOException {
        write("broken.dat", "Home\tdefault");
        assertThrows(IOException.class, () -> FileUtil.readLineStorage(file("broken.dat"), (line, n) -> { }, (v, line) -> line));
    }

    @Test
    void deletingTheLastWaypointOfTheActiveGroupDropsTheGroup() {
        WaypointModule waypoints = module(WaypointModule.class);
        game.press(Keyboard.KEY_B);
        assertTrue(mc.field_71462_r instanceof GuiWaypointEditor);
        retype(0, "Camp");
        retype(1, "trip");
        game.tick();
        click("Save & Close");
        assertEquals("[default, trip]", waypoints.getWaypointGroups().toString());
        assertEquals("trip", waypoints.getActiveWaypoints().get(0).getGroup());

        waypoints.deleteWaypoint(waypoints.getActiveWaypoints().get(0));
        assertEquals("[default]", waypoints.getWaypointGroups().toString());
        assertEquals(0, waypoints.getActiveWaypoints().size());
    }
}

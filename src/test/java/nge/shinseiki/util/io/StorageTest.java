/*
 * Boots the mod once for the whole class, over a temporary game folder seeded with macro, waypoint
 * and chat tab files. It then checks what each module kept and what its saveState writes back. All
 * tests share that one booted mod, and each reads only the file its own module just saved.
 */
package nge.shinseiki.util.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fml.client.Launcher;

import nge.shinseiki.GameTest;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.macro.MacroModule;
import nge.shinseiki.modules.noduschat.NodusChatModule;
import nge.shinseiki.modules.waypoint.WaypointModule;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod starts on files that an earlier game wrote, each ending in a damaged line, and saves them back.
 */
class StorageTest {
    /**
     * Fields are tab-separated. MINE sits between the other two in the file, but the saved order
     * puts both default-group waypoints first.
     */
    private static final String HOME = "Home\tdefault\t1\t70\t-3\t255\tBOTH", MINE = "Mine §1\tcaves\t-40\t12\t9\t16711680\tHIDDEN",
            SHOP = "Shop\tdefault\t5\t64\t5\t0\tINGAME";

    private static void write(File data, String name, String... lines) throws IOException {
        Files.write(new File(data, name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
    }

    private static List<String> read(String name) throws IOException {
        return Files.readAllLines(new File(ShinSeikiMod.getModDataDir(), name).toPath(), StandardCharsets.UTF_8);
    }

    /**
     * This class does not extend GameTest, so modules are taken from the booted mod directly.
     */
    private static <T extends Module> T module(Class<T> type) {
        return type.cast(ShinSeikiMod.getMod().getModule(type));
    }

    @BeforeAll
    static void start() throws IOException {
        File gameDir = Files.createTempDirectory("game").toFile();
        // The data folder is config/<mod id> under the game folder and must exist before the files
        // are written.
        File data = new File(gameDir, "config/" + ShinSeikiMod.MOD_ID);
        data.mkdirs();
        // The first line is the version. The delay 42 is too large, and "fast" is not a number,
        // which makes that line the damaged one.
        write(data, "macros.dat", "1", "0\t/say 0\tsecond\t", "42\tout of range", "fast\t/spawn");
        // The trailing empty line is the damaged one here.
        write(data, "waypoints.dat", "1", HOME, MINE, SHOP, "");
        // These are version-one lines with § separators. The second has the regex flag set and the
        // pattern "[unclosed", the damaged line.
        write(data, "chattabs.dat", "1", "Trade§[Trade]§false", "Broken§[unclosed§true");
        Launcher.boot("nge.shinseiki.ShinSeikiMod", gameDir);
    }

    @Test
    void theModStartsWithEveryModuleThoughEachFileEndsInADamagedLine() {
        for (Class<? extends Module> type : GameTest.MODULES)
            assertNotNull(module(type), type.getSimpleName());
    }

    @Test
    void macrosBeforeTheDamagedLineAreKeptWithTheirDelaysClamped() throws IOException {
        module(MacroModule.class).saveState();
        // Only the first three lines are compared: 42 is saved as 8, and the line before it is
        // saved unchanged.
        assertEquals(Arrays.asList("1", "0\t/say 0\tsecond\t", "8\tout of range"), read("macros.dat").subList(0, 3));
    }

    @Test
    void waypointsBeforeTheDamagedLineAreKeptInTheirGroups() throws IOException {
        WaypointModule waypoints = module(WaypointModule.class);
        assertEquals("[default, caves]", waypoints.getWaypointGroups().toString());
        waypoints.saveState();
        assertEquals(Arrays.asList("1", HOME, SHOP, MINE), read("waypoints.dat"));
    }

    @Test
    void aVersionOneChatTabLineGetsItsEmptyPrefixAndIsSavedAsVersionTwo() throws IOException {
        NodusChatModule chat = module(NodusChatModule.class);
        // The all-chat tab plus Trade; the Broken line was dropped.
        assertEquals(2, chat.getTabManager().getAllChats().size());
        assertEquals("", chat.getTabManager().getAllChats().get(1).getPrefix());
        chat.saveState();
        // Version 2 adds a fourth field, the prefix, saved here as an empty value.
        assertEquals(Arrays.asList("2", "Trade§[Trade]§false§"), read("chattabs.dat"));
    }
}

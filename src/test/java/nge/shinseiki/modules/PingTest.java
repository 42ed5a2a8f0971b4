/*
 * Adds five players with different pings, game modes and teams, holds Tab for one frame and reads
 * the drawn text. It checks that each name is followed by its ping and that rows come in the
 * game's order.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.world.GameType;

import nge.shinseiki.GameTest;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class PingTest extends GameTest {
    @Test
    void theTabListShowsEachPlayersPingInTheGamesOrder() {
        Object[][] players = {{"bob", 250, GameType.SPECTATOR, null}, {"carl", 80, GameType.SURVIVAL, "red"},
                {"Alice", 20, GameType.CREATIVE, "red"}, {"dave", 60, GameType.SURVIVAL, "blue"}, {"alice", 35, GameType.SURVIVAL, null}};
        for (Object[] player : players) {
            mc.func_147114_u().addPlayerInfo(new NetworkPlayerInfo(new GameProfile(UUID.randomUUID(), (String) player[0]), (Integer) player[1], (GameType) player[2]));
            if (player[3] != null)
                mc.field_71441_e.scoreboard.addPlayerToTeam((String) player[0], (String) player[3]);
        }
        frame();
        game.hold(Keyboard.KEY_TAB);
        frame();
        game.release(Keyboard.KEY_TAB);
        // Only names and numeric strings are kept, in drawing order.
        String tabList = game.text().stream().map(d -> d.text).filter(t -> t.matches(".*(alice|Alice|carl|dave|Player|bob|\\d+)")).collect(Collectors.joining(" "));
        // Spectators come last, in italics. The rest sort by team name, with no team first, then
        // by name by character code, so "Player" comes before "alice" and "Alice" before "carl".
        // The substring cuts away any other drawn text.
        assertEquals("Player 42 alice 35 dave 60 Alice 20 carl 80 \u00a7obob 250", tabList.substring(tabList.indexOf("Player 42"), tabList.indexOf("250") + 3));
    }
}

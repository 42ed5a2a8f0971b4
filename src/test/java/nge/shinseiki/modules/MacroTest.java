/*
 * Builds a macro in the editor opened by M, with four commands where the third is empty, then
 * plays it with numpad 1 and collects the chat sent over twelve ticks. It checks that the empty
 * command is dropped and that commands leave on at least two different ticks. It also checks the
 * selectors: @@s becomes the local player, @@p the nearest other player, and @@r any player in the
 * tab list. With macros switched off, the key sends nothing.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.world.GameType;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.config.Options;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class MacroTest extends GameTest {
    /**
     * Each player is both spawned and added to the connection's player list, so it can be found by
     * position and by name.
     */
    private static void addPlayer(String name, double x) {
        GameProfile profile = new GameProfile(UUID.randomUUID(), name);
        EntityOtherPlayerMP player = new EntityOtherPlayerMP(mc.field_71441_e, profile);
        player.setPosition(x, 64, 0);
        mc.field_71441_e.spawnEntity(player);
        mc.func_147114_u().addPlayerInfo(new NetworkPlayerInfo(profile, 30, GameType.SURVIVAL));
    }

    @Test
    void aMacroKeySendsEachCommandOnePerDelayWithSelectorsReplaced() {
        addPlayer("Far", 40);
        addPlayer("Near", 3);
        game.press(Keyboard.KEY_M);
        retype(0, "hi @@s");
        click("Add Command");
        retype(0, "tp @@p");
        click("Add Command");
        retype(0, "");
        click("Add Command");
        retype(0, "pay @@r");
        click("Done");

        // Drains the chat sent so far, so that only the macro's messages are collected below.
        game.sentChat();
        game.press(Keyboard.KEY_NUMPAD1);
        List<String> sent = new ArrayList<>();
        int ticksWithCommands = 0;
        // Commands are gathered tick by tick, so ticks that sent something can be counted.
        for (int i = 0; i < 12; i++) {
            game.tick();
            List<String> thisTick = game.sentChat();
            ticksWithCommands += thisTick.isEmpty() ? 0 : 1;
            sent.addAll(thisTick);
        }
        assertTrue(ticksWithCommands >= 2, "one command per delay");
        assertEquals(3, sent.size(), sent.toString());
        assertEquals("hi Player", sent.get(0));
        // Near stands at 3 blocks and Far at 40, so @@p picks Near.
        assertEquals("tp Near", sent.get(1));
        // @@r may pick any of the three, the local player included.
        assertTrue(sent.get(2).matches("pay (Player|Far|Near)"), sent.get(2));

        Options.MACROS_ENABLED.set(false);
        game.press(Keyboard.KEY_NUMPAD1);
        game.ticks(10);
        assertEquals(0, game.sentChat().size());
    }
}

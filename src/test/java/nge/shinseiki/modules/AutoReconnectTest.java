/*
 * Checks that a lost connection opens the mod's reconnect screen, which counts down once a second
 * and then rejoins the server that was left. It also checks that a first press on the button stops
 * the countdown and a second press reconnects at once. The shared disconnect helper records the
 * server before the drop, so each test can compare the rejoined server by identity.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.ServerData;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.autoreconnect.GuiDisconnectedReconnect;

import org.junit.jupiter.api.Test;

class AutoReconnectTest extends GameTest {
    /**
     * The server is captured first because the stub's disconnect sets it to null. The stub shows a
     * plain disconnect screen, so finding the reconnect screen proves the mod swapped it through
     * the screen-open event.
     */
    private static ServerData disconnect() {
        ServerData server = mc.func_147104_D();
        game.ticks(2);
        mc.disconnect("Timed out");
        assertTrue(mc.field_71462_r instanceof GuiDisconnectedReconnect);
        return server;
    }

    @Test
    void countsDownAndReconnectsToTheSameServer() {
        ServerData server = disconnect();
        Set<String> labels = new LinkedHashSet<>();
        // At 20 ticks a second, 120 ticks give six seconds, which is room for the five-second
        // countdown; the loop stops as soon as the screen closes.
        for (int i = 0; i < 120 && mc.field_71462_r != null; i++) {
            game.tick();
            // The label of the button with id 1 is read on each tick. The LinkedHashSet keeps each
            // distinct label once, in the order first seen, so the expected list has one entry per
            // remaining second.
            if (mc.field_71462_r != null)
                mc.field_71462_r.getButtons().stream().filter(b -> b.field_146127_k == 1).forEach(b -> labels.add(b.field_146126_j));
        }
        assertEquals("[Reconnect (5s), Reconnect (4s), Reconnect (3s), Reconnect (2s), Reconnect (1s)]", labels.toString());
        assertNull(mc.field_71462_r);
        assertSame(server, mc.func_147104_D());
    }

    @Test
    void aFirstPressSuspendsAndASecondReconnects() {
        ServerData server = disconnect();
        click("Reconnect (5s)");
        // 110 ticks outrun the countdown, so a screen still open with the plain label shows that
        // the first press suspended it.
        game.ticks(110);
        GuiButton reconnect = mc.field_71462_r.getButtons().get(1);
        assertEquals("Reconnect", reconnect.field_146126_j);
        click("Reconnect");
        assertNull(mc.field_71462_r);
        assertSame(server, mc.func_147104_D());
    }
}

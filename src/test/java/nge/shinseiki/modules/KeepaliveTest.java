/*
 * Checks the keepalive lag widget. It draws nothing until it is toggled on; then it shows the
 * milliseconds since the last keep-alive packet, and the text disappears once a new keep-alive
 * arrives.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.play.server.SPacketKeepAlive;

import nge.shinseiki.GameTest;
import nge.shinseiki.gui.hud.WidgetManager;

import org.junit.jupiter.api.Test;

class KeepaliveTest extends GameTest {
    private static final Pattern LAG = Pattern.compile("(\\d+)ms Lag");

    @Test
    void theLagTimerCountsFromTheLastKeepAliveOnceSwitchedOn() {
        game.deliver(new SPacketKeepAlive(1));
        game.ticks(70);
        assertFalse(LAG.matcher(frame()).find(), "the lag timer starts switched off");

        // The widget is found by the name "keepalive"; each match is toggled.
        WidgetManager.getWidgets().stream().filter(w -> w.getName().equals("keepalive")).forEach(w -> w.toggleEnabledState());
        Matcher lag = LAG.matcher(frame());
        assertTrue(lag.find());
        int shown = Integer.parseInt(lag.group(1));
        assertTrue(shown >= 1400 && shown < 2500, lag.group());

        game.deliver(new SPacketKeepAlive(2));
        game.tick();
        // One tick after the new packet, no lag text is drawn at all.
        assertFalse(LAG.matcher(frame()).find());
    }
}

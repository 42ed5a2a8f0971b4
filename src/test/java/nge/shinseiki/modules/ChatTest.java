/*
 * Feeds chat packets to the chat tabs module and checks what each tab draws. It covers which lines
 * a tab's filter lets through, where a tab's label sits in the open chat, how clicking it selects
 * the tab, and how the tab's prefix is added to sent text. It also checks that a repeated message
 * merges into one counted line. The lines helper joins a tab's drawn lines with a pipe, newest
 * first, so "hello|[Trade] selling a sword" means "hello" arrived last.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.util.text.TextComponentString;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.noduschat.ChatTab;
import nge.shinseiki.modules.noduschat.NodusChatModule;
import nge.shinseiki.modules.noduschat.TabManager;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ChatTest extends GameTest {
    private static String lines(ChatTab tab) {
        return tab.getDrawnLines().stream().map(ChatLine::func_151461_a).map(c -> c.func_150260_c()).collect(Collectors.joining("|"));
    }

    private static void chat(String message) {
        game.deliver(new SPacketChat(new TextComponentString(message)));
    }

    @Test
    void tabsFilterSwitchByClickAndPrefixWhatIsSent() {
        TabManager tabs = module(NodusChatModule.class).getTabManager();
        // Per the message on the last assertion, this call clears the chat, so earlier messages
        // stay out of the joined strings.
        mc.field_71456_v.getChatGUI().func_146231_a(false);
        // The last argument is the prefix put before sent text. With the flag false, the filter is
        // plain text: read as a regex, "[Trade]" would be a character class matching "hello",
        // which the tab's assertion rules out.
        ChatTab trade = tabs.createTab("Trade", "[Trade]", false, "[T] ");
        chat("[Trade] selling a sword");
        chat("hello");
        assertEquals("hello|[Trade] selling a sword", lines(tabs.getAllChats().get(0)));
        assertEquals("[Trade] selling a sword", lines(trade));
        // With the flag true the filter is a regex, so "HELLO ALL!" matches while "[Trade] HELLO!"
        // fails the anchored pattern.
        ChatTab shouts = tabs.createTab("Shouts", "^[A-Z ]+!$", true, "");
        chat("HELLO ALL!");
        chat("[Trade] HELLO!");
        assertEquals("HELLO ALL!", lines(shouts));

        // Twenty filler lines make a filler line the top drawn line, and the tab label's y is
        // measured against it.
        for (int i = 0; i < 20; i++)
            chat("filler " + i);
        mc.field_71474_y.field_96694_H = 0.5F;
        // T is the game's chat key; one frame is drawn so the font stub records each string with
        // its screen position.
        game.press(Keyboard.KEY_T);
        frame();
        FontRenderer.Drawn label = game.text().stream().filter(d -> d.text.equals("Trade")).findFirst().get();
        int topLine = game.text().stream().filter(d -> d.text.startsWith("filler")).mapToInt(d -> d.y).min().getAsInt();
        assertEquals(topLine - 11, label.y, "the labels sit right above the open chat's lines");
        game.click(label.x, label.y, 0);
        assertSame(trade, tabs.getActiveChat());
        game.type("who buys?");
        game.press(Keyboard.KEY_RETURN);
        // The server gets the tab's prefix, while the chat's sent history keeps only what was
        // typed.
        assertEquals("[[T] who buys?]", game.sentChat().toString());
        List<String> history = mc.field_71456_v.getChatGUI().func_146238_c();
        assertEquals("who buys?", history.get(history.size() - 1));
    }

    @Test
    void aRepeatedMessageMergesIntoOneLine() {
        ChatTab all = module(NodusChatModule.class).getTabManager().getAllChats().get(0);
        mc.field_71456_v.getChatGUI().func_146231_a(false);
        // A second identical message adds a count to the newest line instead of adding a line.
        chat("buy gold");
        chat("buy gold");
        assertEquals("buy gold [x2]", lines(all).split("\\|")[0]);
        chat("buy gold");
        assertEquals("buy gold [x3]", lines(all).split("\\|")[0]);
        // Splitting with limit -1 and subtracting one counts the occurrences, so a result of 1
        // proves the earlier copies were removed.
        assertEquals(1, lines(all).split("buy gold", -1).length - 1);
        // Per the assertion message, this call refreshes the chat; the merged line must survive
        // it.
        mc.field_71456_v.getChatGUI().func_146245_b();
        assertEquals(1, lines(all).split("buy gold", -1).length - 1, "kept by a chat refresh");
        // After the refresh, the count restarts: x3 followed by one more copy gives x2, on the
        // only line left.
        chat("buy gold");
        assertEquals("buy gold [x2]", lines(all), "counted again on the redrawn line");
        mc.field_71456_v.getChatGUI().func_146231_a(false);
        chat("buy gold");
        // Once the chat is cleared, a message has no earlier copy to merge with, so it shows
        // without a count.
        assertEquals("buy gold", lines(all), "shown again after the chat is cleared");
    }
}

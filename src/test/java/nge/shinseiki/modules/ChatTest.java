package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.GameType;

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
        ChatTab trade = tabs.createTab("Trade", "[Trade]", false, "[T] ");
        chat("[Trade] selling a sword");
        chat("hello");
        assertEquals("hello|[Trade] selling a sword", lines(tabs.getAllChats().get(0)));
        assertEquals("[Trade] selling a sword", lines(trade));
        ChatTab shouts = tabs.createTab("Shouts", "^[A-Z ]+!$", true, "");
        chat("HELLO ALL!");
        chat("[Trade] HELLO!");
        assertEquals("HELLO ALL!", lines(shouts));

        game.press(Keyboard.KEY_T);
        frame();
        FontRenderer.Drawn label = game.text().stream().filter(d -> d.text.equals("Trade")).findFirst().get();
        game.click(label.x, label.y, 0);
        assertSame(trade, tabs.getActiveChat());
        game.type("who buys?");
        game.press(Keyboard.KEY_RETURN);
        assertEquals("[[T] who buys?]", game.sentChat().toString());
        List<String> history = mc.field_71456_v.getChatGUI().func_146238_c();
        assertEquals("who buys?", history.get(history.size() - 1));
    }

    @Test
    void aRepeatedMessageMergesIntoOneLine() {
        ChatTab all = module(NodusChatModule.class).getTabManager().getAllChats().get(0);
        chat("buy gold");
        chat("buy gold");
        assertEquals("buy gold [x2]", lines(all).split("\\|")[0]);
        chat("buy gold");
        assertEquals("buy gold [x3]", lines(all).split("\\|")[0]);
        assertEquals(1, lines(all).split("buy gold", -1).length - 1);
    }

    @Test
    void theTabListShowsEachPlayersPingInItsOrder() {
        Object[][] players = {{"bob", 250, GameType.SPECTATOR}, {"carl", 80, GameType.SURVIVAL}, {"Alice", 20, GameType.CREATIVE}};
        for (Object[] player : players)
            mc.func_147114_u().addPlayerInfo(new NetworkPlayerInfo(new GameProfile(UUID.randomUUID(), (String) player[0]), (Integer) player[1], (GameType) player[2]));
        frame();
        game.hold(Keyboard.KEY_TAB);
        frame();
        game.release(Keyboard.KEY_TAB);
        String tabList = game.text().stream().map(d -> d.text).filter(t -> t.matches(".*(Alice|carl|Player|bob|\\d+)")).collect(Collectors.joining(" "));
        assertEquals("Alice 20 carl 80 Player 42 \u00a7obob 250", tabList.substring(tabList.indexOf("Alice"), tabList.indexOf("250") + 3));
    }
}

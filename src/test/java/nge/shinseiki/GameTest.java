package nge.shinseiki;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraftforge.fml.client.Launcher;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.element.InputElement;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.attackindicator.AttackIndicatorModule;
import nge.shinseiki.modules.autoreconnect.AutoReconnectModule;
import nge.shinseiki.modules.damageindicator.DamageIndicatorModule;
import nge.shinseiki.modules.dropkey.DropkeyModule;
import nge.shinseiki.modules.gamma.GammaModule;
import nge.shinseiki.modules.hud.HudModule;
import nge.shinseiki.modules.inventoryoverlay.InventoryOverlayModule;
import nge.shinseiki.modules.keepalive.KeepaliveModule;
import nge.shinseiki.modules.macro.MacroModule;
import nge.shinseiki.modules.noduschat.NodusChatModule;
import nge.shinseiki.modules.ping.PingModule;
import nge.shinseiki.modules.waypoint.WaypointModule;

import org.junit.jupiter.api.BeforeAll;

/**
 * The stand-in game with the mod booted and joined to the stand-in server, once per test process.
 */
public abstract class GameTest {
    /**
     * Static, so every test class in the process shares one game and sees the state other tests
     * leave behind.
     */
    protected static Launcher game;
    protected static Minecraft mc;

    public static final List<Class<? extends Module>> MODULES = Arrays.asList(AttackIndicatorModule.class,
            AutoReconnectModule.class, DamageIndicatorModule.class, DropkeyModule.class, GammaModule.class, HudModule.class,
            InventoryOverlayModule.class, KeepaliveModule.class, MacroModule.class, NodusChatModule.class, PingModule.class,
            WaypointModule.class);

    @BeforeAll
    static void start() throws IOException {
        // A new temporary game directory on each boot.
        game = Launcher.boot("nge.shinseiki.ShinSeikiMod", Files.createTempDirectory("game").toFile());
        mc = game.mc;
        // @BeforeAll runs for each test class. The check keeps a later class from connecting a
        // second time.
        if (mc.field_71441_e == null) {
            game.connect();
            game.tick();
        }
    }

    protected static <T extends Module> T module(Class<T> type) {
        // The cast fails with ClassCastException if the mod returns another type.
        return type.cast(ShinSeikiMod.getMod().getModule(type));
    }

    /** The text drawn in a new frame, one string a line. */
    protected static String frame() {
        game.frame();
        // game.text() then holds this frame's strings, so callers can still read positions from
        // it.
        return game.text().stream().map(drawn -> drawn.text).collect(Collectors.joining("\n"));
    }

    /** A server's permission command, sent as the click value of a chat message. */
    protected static void permissions(String command) {
        TextComponentString message = new TextComponentString("");
        // The message text is empty. Only the click value "/sse_set:" plus the command, such as
        // "-GammaModule", carries the permission.
        message.func_150256_b().setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/sse_set:" + command));
        game.deliver(new SPacketChat(message));
    }

    /** Clicks the middle of the open screen's button with that label. */
    protected static void click(String label) {
        // The label must equal the button text exactly. The first match is clicked, and a missing
        // button fails the test.
        GuiButton button = mc.field_71462_r.getButtons().stream().filter(b -> label.equals(b.field_146126_j)).findFirst()
                .orElseThrow(() -> new AssertionError("No button " + label));
        // x + width / 2 and y + height / 2.
        game.click(button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g / 2, 0);
    }

    /** A private list of the open GuiFactory screen: its "elements" or "inputElements". */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> elements(String list) {
        try {
            // Looked up by name on GuiFactory. The open screen must be a GuiFactory, or field.get
            // throws IllegalArgumentException.
            Field field = GuiFactory.class.getDeclaredField(list);
            field.setAccessible(true);
            return (List<T>) field.get(mc.field_71462_r);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks into the open screen's text field of that index and replaces its text, as typed. */
    protected static void retype(int input, String text) {
        GuiTextField field = GameTest.<InputElement>elements("inputElements").get(input).getTextField();
        // One inside the top-left corner, to focus the field.
        game.click(field.field_146209_f + 1, field.field_146210_g + 1, 0);
        // 207 is Keyboard.KEY_END and 14 is Keyboard.KEY_BACK: jump to the end, then erase
        // backwards.
        game.key(207, (char) 0, true);
        // Clears at most 40 characters. Longer text would keep its start.
        for (int i = 0; i < 40; i++)
            game.key(14, '\b', true);
        game.type(text);
    }
}

/*
 * Drives the macro editor, the waypoint screens and the options screen through key presses and
 * button clicks. After each screen change it checks that the expected screen opened and that its
 * elements lie inside 427 by 240 without overlapping. Buttons are found by the start of their
 * label, so a label that carries a state, such as "Delay: 10000ms", is matched by its fixed part.
 * Each test ends by closing whatever screen is open.
 */
package nge.shinseiki.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.GameTest;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.gui.factory.element.BaseElement;
import nge.shinseiki.gui.factory.element.TextElement;
import nge.shinseiki.gui.hud.Widget;
import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.modules.config.GuiOptions;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.macro.GuiMacroEditor;
import nge.shinseiki.modules.waypoint.Waypoint;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointBrowser;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointEditor;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointGroupBrowser;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ScreensTest extends GameTest {
    /** The screen of that type is open and lays its elements out inside 427 x 240, none over another. */
    private static void assertOpenAndLaidOut(Class<? extends GuiScreen> type) {
        GuiScreen screen = mc.field_71462_r;
        assertTrue(type.isInstance(screen), String.valueOf(screen));
        // Every box is checked against a 427-wide screen, so that width is asserted first.
        assertEquals(427, screen.field_146294_l);
        List<int[]> boxes = new ArrayList<>();
        for (BaseElement element : GameTest.<BaseElement>elements("elements")) {
            // Elements with zero width or height take no space and cannot overlap, so they are
            // skipped.
            if (element.getWidth() == 0 || element.getHeight() == 0)
                continue;
            // A centered TextElement's box is placed by half the screen width minus half its own
            // width. For example, text 100 wide starts at 213 - 50 = 163.
            int x = element instanceof TextElement && element.getPositioning().isCentered()
                    ? screen.field_146294_l / 2 - element.getWidth() / 2 : element.getFixedX();
            int[] box = {x, element.getFixedY(), x + element.getWidth(), element.getFixedY() + element.getHeight()};
            String where = screen.getClass().getSimpleName() + " element " + boxes.size();
            // Boxes are half-open, so the right and bottom edges may equal 427 and 240.
            assertTrue(box[0] >= 0 && box[1] >= 0 && box[2] <= 427 && box[3] <= 240, where);
            for (int[] other : boxes)
                assertFalse(box[0] < other[2] && other[0] < box[2] && box[1] < other[3] && other[1] < box[3], where);
            boxes.add(box);
        }
    }

    private static GuiButton button(String labelStart) {
        // Returns the first button whose label starts with the given text, and throws
        // AssertionError when there is none. That is why a bare call to it also works as an
        // assertion.
        return mc.field_71462_r.getButtons().stream().filter(b -> b.field_146126_j.startsWith(labelStart)).findFirst()
                .orElseThrow(() -> new AssertionError("No button " + labelStart));
    }

    /** Clicks a slider at its left or right end. */
    private static void slide(String labelStart, boolean toMax) {
        GuiButton slider = button(labelStart);
        // x + width - 1 is the last pixel still inside the slider, which drives it to its maximum.
        // Its left edge drives it to its minimum.
        game.click(toMax ? slider.field_146128_h + slider.field_146120_f - 1 : slider.field_146128_h, slider.field_146129_i + 5, 0);
    }

    @AfterEach
    void close() {
        // Closes whatever screen a test left open, so the next test starts in the game itself.
        mc.func_147108_a(null);
    }

    @Test
    void theMacroEditorChangesAMacrosCommandsAndDelayAndSavesThem() throws IOException {
        game.press(Keyboard.KEY_M);
        assertOpenAndLaidOut(GuiMacroEditor.class);
        click("Next Macro");
        retype(0, "/spawn");
        click("Add Command");
        retype(0, "hello");
        slide("Delay", true);
        assertEquals("Delay: 10000ms", button("Delay").field_146126_j);
        click("Done");
        List<String> lines = Files.readAllLines(new File(ShinSeikiMod.getModDataDir(), "macros.dat").toPath());
        // Index 0 of macros.dat is the version line, so index 2 is the second record: the macro
        // reached by one "Next Macro". Its last two tab-separated fields are the two commands
        // typed.
        assertEquals("8\t/spawn\thello", lines.get(2));
    }

    @Test
    void theWaypointEditorSavesOnlyValidInputWithThePickedColor() {
        game.press(Keyboard.KEY_U);
        assertOpenAndLaidOut(GuiWaypointManager.class);
        click("Create Waypoint");
        assertOpenAndLaidOut(GuiWaypointEditor.class);
        // Each check of the Save button's enabled flag comes after a tick.
        game.tick();
        assertFalse(button("Save & Close").field_146124_l, "empty name");
        retype(0, "Home");
        // Text field 3 gets a Y value of 300, which must keep Save disabled. The value 70 then
        // enables it.
        retype(3, "300");
        game.tick();
        assertFalse(button("Save & Close").field_146124_l, "Y above 255");
        retype(3, "70");
        game.tick();
        assertTrue(button("Save & Close").field_146124_l);

        click("Color");
        assertOpenAndLaidOut(GuiColorPicker.class);
        // Red at minimum, green at maximum and blue at minimum must give the 0x00FF00 that the
        // saved waypoint carries.
        slide("Red", false);
        slide("Green", true);
        slide("Blue", false);
        click("Done");
        assertTrue(mc.field_71462_r instanceof GuiWaypointEditor);
        click("Save & Close");
        Waypoint home = module(WaypointModule.class).getWaypointsInGroup("default").get(0);
        assertEquals("Home", home.getName());
        assertEquals(70, home.getY());
        assertEquals(0x00FF00, home.getColor());

        // Reaching the waypoint through the group list and then the group opens the same editor,
        // now labeled "Save & Back".
        game.press(Keyboard.KEY_U);
        click("Browse Waypoints");
        assertOpenAndLaidOut(GuiWaypointGroupBrowser.class);
        click("default");
        assertOpenAndLaidOut(GuiWaypointBrowser.class);
        click("Home");
        assertOpenAndLaidOut(GuiWaypointEditor.class);
        assertEquals("Save & Back", button("Save").field_146126_j);
    }

    @Test
    void theOptionsScreenSwitchesOptionsAndWidgetsOverTwoPages() {
        game.press(Keyboard.KEY_O);
        assertOpenAndLaidOut(GuiOptions.class);
        click("Ghost Mode: Off");
        assertTrue(Options.GHOST_MODE.get());
        assertEquals("Ghost Mode: On", button("Ghost Mode").field_146126_j);
        click("armor: On");
        assertEquals("armor: Off", button("armor").field_146126_j);
        // Turning the armor button off must disable every widget named armor.
        assertFalse(WidgetManager.getWidgets().stream().filter(w -> w.getName().equals("armor")).anyMatch(Widget::isEnabled));
        click("Tabbed Chat: On");
        game.tick();
        // Switching the tabbed chat off must disable the Anti Spam button.
        assertFalse(button("Anti Spam").field_146124_l, "bound to the tabbed chat");

        // The second page must lay out as well, and must hold the waypointstatus button. Going
        // back with "<<<" must show the first page with Ghost Mode still on.
        click(">>>");
        assertOpenAndLaidOut(GuiOptions.class);
        button("waypointstatus: On");
        click("<<<");
        button("Ghost Mode: On");
    }
}

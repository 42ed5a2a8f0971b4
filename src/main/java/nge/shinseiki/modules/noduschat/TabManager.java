package nge.shinseiki.modules.noduschat;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.text.ITextComponent;

import org.lwjgl.input.Mouse;

/**
 * The chat tabs: the first shows every message, the others come from chattabs.dat. Their labels sit in a row
 * above the open chat, and a click on one makes its tab the active one.
 */
public class TabManager {
    /**
     * Height of a label, in the chat's units before scaling.
     */
    private static final int LABEL_HEIGHT = 11;

    /**
     * Index 0 is always the "All" tab from the constructor. getExportIterator relies on this and
     * skips it.
     */
    private final List<ChatTab> tabs = new ArrayList<>();
    /** The left and right edge of each tab's label in the chat's own frame. */
    private int[] labelEdges = new int[0];
    private float chatScale = 1.0F;
    private ChatTab activeChat;

    public TabManager(NodusChatModule module) {
        // Empty filter, so this tab matches every message. It starts active.
        this.activeChat = createTab("All", "", false, "");
    }

    /** The top of the label row in the chat's own frame, whose lines go upward from 0: above the active chat's lines. */
    private int labelTop() {
        // Each chat line is 9 high. A value of 10 gives -90 - 11 - 1 = -102, so the row spans -102
        // to -91 and leaves 1 free above -90.
        return -activeChat.func_146232_i() * 9 - LABEL_HEIGHT - 1;
    }

    public ChatTab createTab(String name, String filter, boolean regex, String prefix) {
        // Each tab is its own chat and keeps its own lines.
        ChatTab tab = new ChatTab(Minecraft.func_71410_x(), name, filter, regex, prefix);
        tabs.add(tab);
        return tab;
    }

    public ChatTab getActiveChat() {
        return activeChat;
    }

    public List<ChatTab> getAllChats() {
        return tabs;
    }

    public void printChatMessageWithOptionalDeletion(ITextComponent chatComponent, int chatLineId) {
        String message = chatComponent.func_150260_c();
        // Every matching tab gets the message, so it can appear in several tabs as well as in
        // "All".
        for (ChatTab tab : tabs) {
            if (tab.matches(message)) tab.func_146234_a(chatComponent, chatLineId);
        }
    }

    /**
     * Lays the labels out in a row, for a chat drawn at that scale.
     */
    public void updateTabs(float chatScale) {
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        this.chatScale = chatScale;
        // Two entries per tab: left edge at 2i, right edge at 2i + 1. A tab created later has no
        // label until this runs again.
        labelEdges = new int[tabs.size() * 2];
        int x = 0;
        for (int i = 0; i < tabs.size(); i++) {
            labelEdges[2 * i] = x;
            // The text width plus 6 leaves 3 on each side, and the text is drawn at left + 3. The
            // 2 added below is the gap between labels. Widths 20 and 30 give labels 0..26 and
            // 28..64.
            x += fontRenderer.func_78256_a(tabs.get(i).getName()) + 6;
            labelEdges[2 * i + 1] = x;
            x += 2;
        }
    }

    /**
     * Draws the labels in the chat's frame, the active one in white and the others in gray.
     */
    public void drawTabLabels() {
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        int top = labelTop();
        // Also bounded by labelEdges, because tabs added since the last layout have no edges yet.
        for (int i = 0; i < tabs.size() && 2 * i < labelEdges.length; i++) {
            ChatTab tab = tabs.get(i);
            // The active label gets a darker fill: alpha C0 against 80.
            Gui.func_73734_a(labelEdges[2 * i], top, labelEdges[2 * i + 1], top + LABEL_HEIGHT, tab == activeChat ? 0xC0000000 : 0x80000000);
            fontRenderer.func_175063_a(tab.getName(), labelEdges[2 * i] + 3, top + 2, tab == activeChat ? 0xFFFFFF : 0x808080);
        }
    }

    /**
     * Makes the tab whose label is under the mouse the active one. The mouse is scaled to the screen as the game
     * does, then taken into the chat's frame, which sits 2 right of the left edge and 40 above the bottom.
     */
    public void handleClick(int mouseButton) {
        // Only button 0 switches tabs.
        if (mouseButton != 0) return;
        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution resolution = new ScaledResolution(mc);
        int mouseX = Mouse.getX() * resolution.func_78326_a() / mc.field_71443_c;
        // LWJGL counts Mouse.getY() up from the bottom, so it is flipped here. Scaled height 240
        // and display height 480 turn a raw 0 into 240 - 0 - 1 = 239.
        int mouseY = resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / mc.field_71440_d - 1;
        // Undoes the chat's placement and scale. At scale 0.5, mouseX 52 gives chatX (52 - 2) /
        // 0.5 = 100.
        float chatX = (mouseX - 2) / chatScale, chatY = (mouseY - resolution.func_78328_b() + 40) / chatScale;
        // Half-open ranges, matching the drawn rectangles. A click outside the row changes
        // nothing.
        if (chatY < labelTop() || chatY >= labelTop() + LABEL_HEIGHT) return;
        for (int i = 0; i < tabs.size() && 2 * i < labelEdges.length; i++) {
            // Labels are 2 apart, so at most one contains chatX.
            if (chatX >= labelEdges[2 * i] && chatX < labelEdges[2 * i + 1]) {
                activeChat = tabs.get(i);
                activeChat.func_146240_d();
            }
        }
    }

    /**
     * The lines of chattabs.dat: every tab but the first, which always exists.
     */
    public Iterator<String> getExportIterator() {
        // A lazy view over tabs, so tabs must not change while the lines are being consumed.
        return Iterators.transform(tabs.subList(1, tabs.size()).iterator(), ChatTab::export);
    }
}

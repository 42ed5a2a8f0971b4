/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.ITextComponent;

/** The tab list. Its fields stand in this order: 3 footer, 4 header, 5 last time opened, 6 is being rendered. */
public class GuiPlayerTabOverlay extends Gui {
    private final Minecraft mc;
    private final GuiIngame guiIngame;
    /**
     * Sorts by name alone; Minecraft puts spectators last and orders by team before name.
     */
    private final Comparator<NetworkPlayerInfo> order = Comparator.comparing(info -> info.func_178845_a().getName());
    private ITextComponent footer;
    private ITextComponent header;
    private long lastTimeOpened;
    private boolean isBeingRendered;

    public GuiPlayerTabOverlay(Minecraft mc, GuiIngame guiIngame) {
        this.mc = mc;
        this.guiIngame = guiIngame;
    }

    public String func_175243_a(NetworkPlayerInfo info) {
        return info.func_178845_a().getName();
    }

    public void func_175246_a(boolean willBeRendered) {
        if (willBeRendered && !isBeingRendered)
            lastTimeOpened = System.currentTimeMillis();
        isBeingRendered = willBeRendered;
    }

    /** Draws the header, one row per player with the ping bars, and the footer. */
    public void func_175249_a(int width, Scoreboard scoreboard, ScoreObjective objective) {
        List<NetworkPlayerInfo> players = new ArrayList<>(mc.field_71439_g.field_71174_a.func_175106_d());
        players.sort(order);
        int y = 10;
        if (header != null)
            func_73732_a(mc.field_71466_p, header.func_150254_d(), width / 2, y++ - 9, -1);
        for (NetworkPlayerInfo player : players) {
            mc.field_71466_p.func_175063_a(func_175243_a(player), width / 2 - 50, y, -1);
            if (objective != null)
                func_175247_a(objective, y, player.func_178845_a().getName(), width / 2 + 20, width / 2 + 40, player);
            func_175245_a(100, width / 2 - 50, y, player);
            y += 9;
        }
        if (footer != null)
            func_73732_a(mc.field_71466_p, footer.func_150254_d(), width / 2, y + 1, -1);
    }

    /**
     * Draws nothing in this stub; Minecraft draws the ping icon here.
     */
    protected void func_175245_a(int columnWidth, int x, int y, NetworkPlayerInfo info) {
    }

    /** Private in the game: the mod's access transformer opens it. */
    public void func_175247_a(ScoreObjective objective, int y, String name, int left, int right, NetworkPlayerInfo info) {
        String points = Integer.toString(mc.field_71441_e.scoreboard.func_96529_a(name, objective).func_96652_c());
        mc.field_71466_p.func_175063_a(points, right - mc.field_71466_p.func_78256_a(points), y, 0xFFFF55);
    }

    public void func_175248_a(ITextComponent footer) {
        this.footer = footer;
    }

    public void func_175244_b(ITextComponent header) {
        this.header = header;
    }
}

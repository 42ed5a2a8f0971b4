/*
 * Draws the in-game player list in place of the stock one, adding each player's ping as a number
 * at the right end of their row. create builds the overlay from an existing list by copying its
 * header, footer and two more private fields. The header and footer setters keep local copies
 * because the drawing method needs them. Drawing sorts the players, measures names and scores, and
 * splits up to 80 entries into columns of at most 20. It then draws the header, the rows and the
 * footer from top to bottom. When the ping option is off or the module is not allowed, both
 * overridden drawing methods hand off to the superclass unchanged.
 */
package nge.shinseiki.modules.ping;

import com.google.common.collect.Ordering;
import com.mojang.authlib.GameProfile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.scoreboard.IScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.assembly.ModSentinel;
import nge.shinseiki.modules.config.Options;

public final class GuiPingOverlay extends GuiPlayerTabOverlay
{
    /**
     * Pixels reserved in each column for the ping text. It is added to the score width when sizing
     * columns, subtracted again for the score's end, and used to place the ping.
     */
    private final static int EXTRA_WIDTH = 15;

    /**
     * Orders players with PlayerComparator; sortedCopy returns a new list, so the client's player
     * collection is not reordered.
     */
    private static final Ordering<NetworkPlayerInfo>    ENTRY_ORDERING      = Ordering.from(new PlayerComparator());

    private final Minecraft         mc;

    private final PingModule        parent;

    /**
     * Local copies of the header and footer, filled by the overridden setters so drawing can read
     * them; null means that part is not drawn.
     */
    private ITextComponent header;
    private ITextComponent footer;

    /**
     * Builds the replacement from a live list. The header and footer go through the setters so the
     * local copies are filled as well. The other two private fields are copied directly by index,
     * so the new list continues from the old one's state.
     */
    public static GuiPingOverlay create(PingModule parentModule, GuiPlayerTabOverlay parentGUI)
    {
        GuiPingOverlay overlay = new GuiPingOverlay(parentModule, Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71456_v);

        // Copy the state of the original tab overlay into the replacement
        ModSentinel.watchOperation(1, "GuiPingOverlay: field 'footer' of 'GuiPlayerTabOverlay'");
        overlay.func_175248_a(ReflectionHelper.getPrivateValue(GuiPlayerTabOverlay.class, parentGUI, 3));

        ModSentinel.watchOperation(1, "GuiPingOverlay: field 'header' of 'GuiPlayerTabOverlay'");
        overlay.func_175244_b(ReflectionHelper.getPrivateValue(GuiPlayerTabOverlay.class, parentGUI, 4));

        ModSentinel.watchOperation(1, "GuiPingOverlay: field 'lastTimeOpened' of 'GuiPlayerTabOverlay'");
        ReflectionHelper.setPrivateValue(GuiPlayerTabOverlay.class, overlay, ReflectionHelper.getPrivateValue(GuiPlayerTabOverlay.class, parentGUI, 5), 5);

        ModSentinel.watchOperation(1, "GuiPingOverlay: field 'isBeingRendered' of 'GuiPlayerTabOverlay'");
        ReflectionHelper.setPrivateValue(GuiPlayerTabOverlay.class, overlay, ReflectionHelper.getPrivateValue(GuiPlayerTabOverlay.class, parentGUI, 6), 6);

        return overlay;
    }

    private GuiPingOverlay(PingModule parentModule, Minecraft mc, GuiIngame guiIngame)
    {
        super(mc, guiIngame);
        this.parent = parentModule;
        this.mc = mc;
    }

    @Override
    public void func_175249_a(int width, Scoreboard scoreboardIn, @Nullable ScoreObjective scoreObjectiveIn)
    {
        // If either check fails, the stock drawing is used, so turning the option off takes effect
        // without removing the overlay.
        if(!Options.SHOW_PING.get() || !ShinSeikiMod.getMod().isModuleAllowed(parent))
        {
            super.func_175249_a(width, scoreboardIn, scoreObjectiveIn);
            return;
        }
        
        ModSentinel.watchInjection(1, "GuiPlayerTabOverlay: renderPlayerlist");
        
        NetHandlerPlayClient netHandler = this.mc.field_71439_g.field_71174_a;
        // Widths are measured over all players before the list is cut to 80, so a player who is
        // not drawn can still widen the columns.
        List<NetworkPlayerInfo> players = ENTRY_ORDERING.sortedCopy(netHandler.func_175106_d());
        int nameLength = 0;
        int scoreLength = 0;
        for (NetworkPlayerInfo networkplayerinfo : players)
        {
            int textWidth = this.mc.field_71466_p.func_78256_a(this.func_175243_a(networkplayerinfo));
            nameLength = Math.max(nameLength, textWidth);

            // Heart objectives get a fixed width further down, so only number scores are measured
            // here, with a leading space as a gap.
            if (scoreObjectiveIn != null && scoreObjectiveIn.func_178766_e() != IScoreCriteria.EnumRenderType.HEARTS)
            {
                textWidth = this.mc.field_71466_p.func_78256_a(" " + scoreboardIn.func_96529_a(networkplayerinfo.func_178845_a().getName(), scoreObjectiveIn).func_96652_c());
                scoreLength = Math.max(scoreLength, textWidth);
            }
        }

        players = players.subList(0, Math.min(players.size(), 80));
        
        int playerCount = players.size();
        int columnCount = 1;
        int playersPerColumn;

        // Adds columns until each holds at most 20, using ceiling division. For 45 players: 45 per
        // column gives 2 columns of 23, then 3 columns of 15. With the cap of 80, this never goes
        // beyond 4 columns.
        for (playersPerColumn = playerCount; playersPerColumn > 20; playersPerColumn = (playerCount + columnCount - 1) / columnCount)
        {
            ++columnCount;
        }

        boolean showHeads = this.mc.func_71387_A() || this.mc.func_147114_u().func_147298_b().func_179292_f();
        int heartsLength;

        if (scoreObjectiveIn != null)
        {
            if (scoreObjectiveIn.func_178766_e() == IScoreCriteria.EnumRenderType.HEARTS)
            {
                heartsLength = 90;
            }
            else
            {
                heartsLength = scoreLength;
            }
        }
        else
        {
            heartsLength = 0;
        }
        
        // This reserves room for the ping number at the right end of each column. The score's end
        // below subtracts it again, so the score never runs into the ping.
        heartsLength += EXTRA_WIDTH;

        // Width the columns would need without clamping; heads add 9 px and 13 px is fixed
        // padding. Example: one column with heads, a 100 px name and no objective gives
        // 9+100+0+15+13 = 137.
        int actualWidth = columnCount * ((showHeads ? 9 : 0) + nameLength + heartsLength + 13);
        // Clamped to leave a 50 px screen margin, then split evenly; integer division can drop up
        // to columnCount-1 px.
        int widthPerColumn = Math.min(columnCount * ((showHeads ? 9 : 0) + nameLength + heartsLength + 13), width - 50) / columnCount;
        int xPos = width / 2 - (widthPerColumn * columnCount + (columnCount - 1) * 5) / 2;
        int yPos = 10;
        int fullWidth = widthPerColumn * columnCount + (columnCount - 1) * 5;
        // When the columns had to be clamped, the ping is left out entirely rather than drawn over
        // names.
        boolean hidePing = actualWidth > width - 50;
        List<String> headerEntries = null;
        if (this.header != null)
        {
            // Header and footer are wrapped to the same margin and can widen the background beyond
            // the columns.
            headerEntries = this.mc.field_71466_p.func_78271_c(this.header.func_150254_d(), width - 50);
            for (String entry : headerEntries)
            {
                fullWidth = Math.max(fullWidth, this.mc.field_71466_p.func_78256_a(entry));
            }
        }
        
        List<String> footerEntries = null;
        if (this.footer != null)
        {
            footerEntries = this.mc.field_71466_p.func_78271_c(this.footer.func_150254_d(), width - 50);
            for (String entry : footerEntries)
            {
                fullWidth = Math.max(fullWidth, this.mc.field_71466_p.func_78256_a(entry));
            }
        }

        if (headerEntries != null)
        {
            func_73734_a(width / 2 - fullWidth / 2 - 1, yPos - 1, width / 2 + fullWidth / 2 + 1, yPos + headerEntries.size() * this.mc.field_71466_p.field_78288_b, Integer.MIN_VALUE);
            for (String line : headerEntries)
            {
                int lineWidth = this.mc.field_71466_p.func_78256_a(line);
                this.mc.field_71466_p.func_175063_a(line, width / 2 - lineWidth / 2, yPos, -1);
                yPos += this.mc.field_71466_p.field_78288_b;
            }
            yPos += 1;
        }

        // Background behind all rows; rows are 9 px apart and 8 px tall, so this spans
        // playersPerColumn rows.
        func_73734_a(width / 2 - fullWidth / 2 - 1, yPos - 1, width / 2 + fullWidth / 2 + 1, yPos + playersPerColumn * 9, Integer.MIN_VALUE);

        for (int playerNo = 0; playerNo < playerCount; ++playerNo)
        {
            // Players fill a column top to bottom before moving right; with 15 per column, player
            // 17 lands in column 1, row 2.
            int colX = playerNo / playersPerColumn;
            int colY = playerNo % playersPerColumn;
            int realX = xPos + colX * widthPerColumn + colX * 5;
            int realY = yPos + colY * 9;
            func_73734_a(realX, realY, realX + widthPerColumn, realY + 8, 553648127);
            // Colour and blend state is set again for each row before its head and text are drawn.
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179141_d();
            GlStateManager.func_179147_l();
            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            
            if (playerNo < players.size())
            {
                NetworkPlayerInfo player = players.get(playerNo);
                GameProfile gameprofile = player.func_178845_a();
                if (showHeads)
                {
                    EntityPlayer playerEntity = this.mc.field_71441_e.func_152378_a(gameprofile.getId());
                    // Heads of these names are drawn flipped vertically
                    boolean isUpsideDown = playerEntity != null && playerEntity.func_175148_a(EnumPlayerModelParts.CAPE) && ("Dinnerbone".equals(gameprofile.getName()) || "Grumm".equals(gameprofile.getName()));
                    this.mc.func_110434_K().func_110577_a(player.func_178837_g());
                    int textureV = 8 + (isUpsideDown ? 8 : 0);
                    int directionV = 8 * (isUpsideDown ? -1 : 1);
                    // Draws the face from the 64x64 skin. For flipped heads, the texture row
                    // starts at 16 with a height of -8 instead of 8 with 8.
                    Gui.func_152125_a(realX, realY, 8.0F, textureV, 8, directionV, 8, 8, 64.0F, 64.0F);

                    if (playerEntity != null && playerEntity.func_175148_a(EnumPlayerModelParts.HAT))
                    {
                        // The hat layer goes over the face only when the player's entity is loaded
                        // and shows that part.
                        Gui.func_152125_a(realX, realY, 40.0F, textureV, 8, directionV, 8, 8, 64.0F, 64.0F);
                    }

                    // Name and score start after the head; the ping call below subtracts these 9
                    // px again.
                    realX += 9;
                }

                String name = this.func_175243_a(player);
                if (player.func_178848_b() == GameType.SPECTATOR)
                {
                    this.mc.field_71466_p.func_175063_a(TextFormatting.ITALIC + name, realX, realY, -1862270977);
                }
                else
                {
                    this.mc.field_71466_p.func_175063_a(name, realX, realY, -1);
                }

                // Spectators show no score.
                if (scoreObjectiveIn != null && player.func_178848_b() != GameType.SPECTATOR)
                {
                    int nameEnd = realX + nameLength + 1;
                    // The score region ends EXTRA_WIDTH short of its reserved width, leaving that
                    // gap for the ping; a region of 5 px or less is skipped.
                    int heartsEnd = nameEnd + heartsLength - EXTRA_WIDTH;
                    if (heartsEnd - nameEnd > 5)
                    {
                        this.func_175247_a(scoreObjectiveIn, realY, gameprofile.getName(), nameEnd, heartsEnd, player);
                    }
                }

                if (!hidePing)
                {
                    // Passes the column start, not the name start, so the ping is placed from the
                    // column's right edge.
                    this.func_175245_a(widthPerColumn, realX - (showHeads ? 9 : 0), realY, player);
                }
            }
        }

        if (footerEntries != null)
        {
            // The footer starts one pixel below the bottom of the row area.
            yPos += playersPerColumn * 9 + 1;
            func_73734_a(width / 2 - fullWidth / 2 - 1, yPos - 1, width / 2 + fullWidth / 2 + 1, yPos + footerEntries.size() * this.mc.field_71466_p.field_78288_b, Integer.MIN_VALUE);
            for (String line : footerEntries)
            {
                int lineWidth = this.mc.field_71466_p.func_78256_a(line);
                this.mc.field_71466_p.func_175063_a(line, width / 2 - lineWidth / 2, yPos, -1);
                yPos += this.mc.field_71466_p.field_78288_b;
            }
        }
    }

    @Override
    protected void func_175245_a(int columnWidth, int x, int y, NetworkPlayerInfo networkPlayerInfoIn)
    {
        if(!Options.SHOW_PING.get() || !ShinSeikiMod.getMod().isModuleAllowed(parent))
        {
            super.func_175245_a(columnWidth, x, y, networkPlayerInfoIn);
            return;
        }
        
        // The shown value is capped at three digits: a ping of 1500 shows as 999 and takes the
        // last colour.
        String pingText = Integer.toString(Math.min(999, networkPlayerInfoIn.func_178853_c()));
        int color;
        // A ping below 1 counts as unknown and is shown as ???.
        if (networkPlayerInfoIn.func_178853_c() < 1)
        {
            pingText = "???";
            color = -5592406;
        }
        else if (networkPlayerInfoIn.func_178853_c() < 40)
        {
            color = -11141291;
        }
        else if (networkPlayerInfoIn.func_178853_c() < 80)
        {
            color = -16733696;
        }
        else if (networkPlayerInfoIn.func_178853_c() < 400)
        {
            color = -171;
        }
        else
        {
            color = -43691;
        }

        // Drawn EXTRA_WIDTH + 7 px left of the column's right edge, inside the space reserved for
        // it.
        Minecraft.func_71410_x().field_71466_p.func_78276_b(pingText, x + columnWidth - EXTRA_WIDTH - 7, y, color);
    }

    @Override
    public void func_175248_a(ITextComponent footer)
    {
        // Also passed to the superclass, so the stock drawing used when the option is off shows
        // the same footer.
        super.func_175248_a(footer);
        this.footer = footer;
    }

    @Override
    public void func_175244_b(ITextComponent header)
    {
        super.func_175244_b(header);
        this.header = header;
    }
}

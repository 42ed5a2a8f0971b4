/*
 * Holds one macro: an ordered list of command strings plus an index into DELAYS. It persists as a
 * single tab-separated line with the delay index first and the commands after it. trigger replaces
 * the selectors in every command up front, using the player data available at that moment. It then
 * hands the prepared list to the scheduler, which sends one command per run, spaced by the chosen
 * delay.
 */
package nge.shinseiki.modules.macro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.util.math.MathHelper;

import nge.shinseiki.util.io.LineSerializable;
import nge.shinseiki.util.scheduler.CountingRunnable;
import nge.shinseiki.util.scheduler.ShinSeikiScheduler;

public class Macro implements LineSerializable
{
    /**
     * Values are milliseconds. trigger divides them by 50, so 750 becomes 15 and 100 becomes 2.
     */
    public static final long[] DELAYS = {100, 200, 500,
        750, 1000, 2000, 3000, 5000, 10000};
    public static final int MACRO_VERSION = 1;
    /**
     * LITERAL makes each selector match as plain text, so regex characters play no part.
     */
    private static final Pattern
            SELECTOR_SELF = Pattern.compile("@@s", Pattern.LITERAL),
            SELECTOR_RANDOM = Pattern.compile("@@r", Pattern.LITERAL),
            SELECTOR_CLOSEST = Pattern.compile("@@p", Pattern.LITERAL);


    //all commands that should be sent one by one
    private final List<String> commands = new ArrayList<>();
    //delay index in DELAYS array, in ms between commands
    private int delayIndex;

    /**
     * Create a default macro
     */
    public Macro(int macroNumber){
        // A new macro starts with one command, so its command list is never empty.
        this.commands.add(String.format("Command 1 of Macro %d", macroNumber));
        this.delayIndex = 0;
    }

    public void addCommand(){
        // Numbered from the current size, so a macro with 2 commands gets "Command 3 of this
        // macro".
        this.commands.add(String.format("Command %d of this macro",
                this.commands.size() + 1));
    }

    @Override
    public void deserialize(String serialized)
    {
        // The limit of 99 allows the delay plus up to 98 commands; any further tabs stay inside
        // the last piece. A positive limit also keeps trailing empty commands. Because commands
        // are joined with tabs, a command that contains a tab comes back as two commands.
        final String[] tabSplit = serialized.split("\t", 99);

        // Integer.parseInt throws NumberFormatException when the first field is not a number. For
        // example, "2\t/home\t/spawn" yields delay index 2 and the commands /home and /spawn.
        this.delayIndex = MathHelper.func_76125_a(Integer.parseInt(tabSplit[0]), 0, Macro.DELAYS.length - 1);
        this.commands.clear();
        // A line holding only the delay leaves the command list empty.
        this.commands.addAll(Arrays.asList(tabSplit).subList(1, tabSplit.length));
    }

    @Override
    public String serialize()
    {
        final StringBuilder lineBuilder = new StringBuilder(Integer.toString(this.delayIndex));
        for(final String command : this.commands) lineBuilder.append("\t").append(command);
        return lineBuilder.toString();
    }

    /**
     * Send all commands in this macro
     */
    public void trigger(){
        final Collection<NetworkPlayerInfo> onlinePlayers = Minecraft.func_71410_x().func_147114_u().func_175106_d();
        final List<EntityOtherPlayerMP> others = Minecraft.func_71410_x().field_71441_e.func_175644_a(
                EntityOtherPlayerMP.class, entity -> true);
        final List<String> preparedCommands = new ArrayList<>();
        final Random random = new Random();

        for(String command : this.commands){
            //replace @@s, @@r and @@p
            command = SELECTOR_SELF.matcher(command).replaceAll(Matcher.quoteReplacement(
                    Minecraft.func_71410_x().field_71439_g.func_70005_c_()));

            // A fresh random index is drawn for each command, and every @@r in that command gets
            // the same name. With an empty player collection, nextInt(0) throws
            // IllegalArgumentException.
            if(command.contains("@@r")){
                int i = 0;
                final int index = random.nextInt(onlinePlayers.size());
                for(final NetworkPlayerInfo playerInfo : onlinePlayers){
                    if(i++ == index){
                        command = SELECTOR_RANDOM.matcher(command).replaceAll(Matcher.quoteReplacement(playerInfo.func_178845_a().getName()));
                    }
                }
            }

            if(command.contains("@@p")){
                String minimum = null;
                // Starting at 1e10 means only players closer than 100000 blocks can match. If no
                // player qualifies, @@p is left in the text.
                double squaredDistance = 10000000000d;

                for(final EntityOtherPlayerMP other : others){
                    final double nextSquaredDistance = other
                        .func_174818_b(Minecraft.func_71410_x().field_71439_g.func_180425_c());

                    // The strict comparison keeps the first player found when distances tie.
                    if(nextSquaredDistance < squaredDistance){
                        squaredDistance = nextSquaredDistance;
                        minimum = other.func_70005_c_();
                    }
                }

                if(minimum != null) command = SELECTOR_CLOSEST.matcher(command).replaceAll(Matcher.quoteReplacement(minimum));
            }

            preparedCommands.add(command);
        }

        // Initial delay 0, period DELAYS[delayIndex] / 50, and one run per prepared command.
        // runNumber picks which command a run handles.
        ShinSeikiScheduler.scheduleRepeatingTask(new CountingRunnable() {
            @Override
            public void execute(int runNumber) {
                // A command that is blank after trimming is not sent, but it still uses its time
                // slot.
                if(preparedCommands.get(runNumber).trim().isEmpty()) return; //empty commands skipping
                Minecraft.func_71410_x().field_71439_g.func_71165_d(preparedCommands.get(runNumber));
            }
        }, 0, DELAYS[this.delayIndex] / 50, preparedCommands.size());
    }

    public List<String> getCommands()
    {
        return commands;
    }

    public void setDelayIndex(int delayIndex)
    {
        // No bounds are applied here; the editor slider only supplies 0 to DELAYS.length - 1.
        this.delayIndex = delayIndex;
    }

    public int getDelayIndex()
    {
        return delayIndex;
    }
}

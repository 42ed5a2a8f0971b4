package nge.shinseiki.modules.ping;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.world.GameType;

/**
 * The tab list's order: spectators after the others, then by the name of the scoreboard team (none counts as ""),
 * then by name.
 */
public class PlayerComparator implements Comparator<NetworkPlayerInfo>
{
    private static String teamName(NetworkPlayerInfo player)
    {
        ScorePlayerTeam team = player.func_178850_i();
        // With no team the name is "", which sorts before every named team.
        return team == null ? "" : team.func_96661_b();
    }

    @Override
    public int compare(NetworkPlayerInfo first, NetworkPlayerInfo second)
    {
        // compareFalseFirst puts non-spectators first. String comparison is case-sensitive, so
        // "Zed" sorts before "amy".
        return ComparisonChain.start()
            .compareFalseFirst(first.func_178848_b() == GameType.SPECTATOR, second.func_178848_b() == GameType.SPECTATOR)
            .compare(teamName(first), teamName(second))
            .compare(first.func_178845_a().getName(), second.func_178845_a().getName())
            .result();
    }
}

package nge.shinseiki.modules.ping;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.world.GameType;

/**
 * The tab list's order: spectators after the others, then by name ignoring case.
 */
public class PlayerComparator implements Comparator<NetworkPlayerInfo>
{
    @Override
    public int compare(NetworkPlayerInfo first, NetworkPlayerInfo second)
    {
        return ComparisonChain.start()
            .compareFalseFirst(first.func_178848_b() == GameType.SPECTATOR, second.func_178848_b() == GameType.SPECTATOR)
            .compare(first.func_178845_a().getName(), second.func_178845_a().getName(), String.CASE_INSENSITIVE_ORDER)
            .result();
    }
}

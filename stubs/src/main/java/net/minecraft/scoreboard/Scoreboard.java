/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    /** 0 the list, 1 the sidebar, 2 below the name. */
    public final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final Map<String, Score> scores = new HashMap<>();

    public ScoreObjective func_96539_a(int slot) {
        return displaySlots[slot];
    }

    public Score func_96529_a(String name, ScoreObjective objective) {
        return scores.computeIfAbsent(name + "\0" + System.identityHashCode(objective), key -> new Score());
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    /** 0 the list, 1 the sidebar, 2 below the name. */
    public final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final Map<String, Score> scores = new HashMap<>();
    private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
    private final Map<String, ScorePlayerTeam> playerTeams = new HashMap<>();

    public ScoreObjective func_96539_a(int slot) {
        return displaySlots[slot];
    }

    public Score func_96529_a(String name, ScoreObjective objective) {
        return scores.computeIfAbsent(name + "\0" + System.identityHashCode(objective), key -> new Score());
    }

    /** The player's team, or null. */
    public ScorePlayerTeam func_96509_i(String player) {
        return playerTeams.get(player);
    }

    /** The stand-in server puts a player in a team, made on its first member. */
    public void addPlayerToTeam(String player, String team) {
        playerTeams.put(player, teams.computeIfAbsent(team, ScorePlayerTeam::new));
    }
}

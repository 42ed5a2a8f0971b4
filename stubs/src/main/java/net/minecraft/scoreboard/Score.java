/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.scoreboard;

public class Score {
    public int points;

    public int func_96652_c() {
        return points;
    }
}

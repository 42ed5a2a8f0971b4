/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameType;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    public int responseTime;
    public GameType gameType;

    public NetworkPlayerInfo(GameProfile profile, int responseTime, GameType gameType) {
        this.profile = profile;
        this.responseTime = responseTime;
        this.gameType = gameType;
    }

    public GameProfile func_178845_a() {
        return profile;
    }

    public int func_178853_c() {
        return responseTime;
    }

    public GameType func_178848_b() {
        return gameType;
    }

    public ResourceLocation func_178837_g() {
        // Only a path from the name; the game gives a default skin until the profile's skin has
        // loaded.
        return new ResourceLocation("minecraft", "skins/" + profile.getName());
    }

    public ScorePlayerTeam func_178850_i() {
        return Minecraft.func_71410_x().field_71441_e.scoreboard.func_96509_i(profile.getName());
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public final NetHandlerPlayClient field_71174_a;
    /** The sounds that the player played, for a reader of the frame. */
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public EntityPlayerSP(World world, GameProfile profile, NetHandlerPlayClient connection) {
        super(world, profile);
        this.field_71174_a = connection;
    }

    public void func_71165_d(String message) {
        field_71174_a.sendPacket(new CPacketChatMessage(message));
    }

    @Override
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Only recorded; the game plays it at the player.
        playedSounds.add(sound);
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class SPacketKeepAlive implements Packet {
    public final long id;

    public SPacketKeepAlive(long id) {
        this.id = id;
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.network;

import net.minecraft.client.network.NetHandlerPlayClient;

public interface Packet {
    /** Handles the packet on the client; outgoing packets do nothing there. */
    default void process(NetHandlerPlayClient handler) {
    }
}

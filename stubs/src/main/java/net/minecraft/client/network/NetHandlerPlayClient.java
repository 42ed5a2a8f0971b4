/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.network;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketChat;

public class NetHandlerPlayClient {
    private final Minecraft mc;
    private final NetworkManager networkManager;
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public NetHandlerPlayClient(Minecraft mc, NetworkManager networkManager) {
        this.mc = mc;
        this.networkManager = networkManager;
        networkManager.netHandler = this;
    }

    public Collection<NetworkPlayerInfo> func_175106_d() {
        return playerInfoMap.values();
    }

    public NetworkPlayerInfo func_175102_a(UUID id) {
        return playerInfoMap.get(id);
    }

    public void addPlayerInfo(NetworkPlayerInfo info) {
        playerInfoMap.put(info.func_178845_a().getId(), info);
    }

    public NetworkManager func_147298_b() {
        return networkManager;
    }

    public void sendPacket(Packet packet) {
        networkManager.channel().writeAndFlush(packet);
    }

    public void handleChat(SPacketChat packet) {
        // Adds the message to chat at once, on any thread and whatever its type; the game first
        // moves the packet to its main thread.
        mc.field_71456_v.getChatGUI().func_146227_a(packet.func_148915_c());
    }
}

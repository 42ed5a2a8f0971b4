/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.multiplayer;

public class ServerData {
    public String field_78847_a, field_78845_b;

    public ServerData(String name, String ip, boolean lan) {
        field_78847_a = name;
        field_78845_b = ip;
    }
}

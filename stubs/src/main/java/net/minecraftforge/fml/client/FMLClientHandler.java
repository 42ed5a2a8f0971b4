/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraftforge.fml.client;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    public static final GameProfile PLAYER = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player");

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    /** Joins the stand-in server: a new world with the player, and a connection whose channel the client reads. */
    public void connectToServer(GuiScreen parent, ServerData serverData) {
        // Forge shows a connecting screen and joins over the network; here the world, player and
        // connection are built at once, and the join is done before this returns.
        Minecraft mc = Minecraft.func_71410_x();
        NetworkManager manager = new NetworkManager();
        NetHandlerPlayClient connection = new NetHandlerPlayClient(mc, manager);
        WorldClient world = new WorldClient();
        EntityPlayerSP player = new EntityPlayerSP(world, PLAYER, connection);
        player.setPosition(0, 64, 0);
        player.setPosition(0, 64, 0);
        world.spawnEntity(player);
        connection.addPlayerInfo(new NetworkPlayerInfo(PLAYER, 42, GameType.SURVIVAL));
        mc.setServer(serverData, world, player);
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent(manager));
        mc.func_147108_a(new GuiDownloadTerrain());
        mc.func_147108_a(null);
    }
}

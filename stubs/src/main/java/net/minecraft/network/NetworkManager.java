/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;

import net.minecraft.client.network.NetHandlerPlayClient;

/** The connection: a Netty channel whose "packet_handler" hands inbound packets to the client. */
public class NetworkManager extends SimpleChannelInboundHandler<Packet> {
    private final EmbeddedChannel channel = new EmbeddedChannel();
    public NetHandlerPlayClient netHandler;
    public boolean encrypted = true;

    public NetworkManager() {
        channel.pipeline().addLast("packet_handler", this);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, Packet packet) {
        packet.process(netHandler);
    }

    public Channel channel() {
        return channel;
    }

    public boolean func_179292_f() {
        return encrypted;
    }
}

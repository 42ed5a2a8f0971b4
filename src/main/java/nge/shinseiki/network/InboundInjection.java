package nge.shinseiki.network;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.Collection;

import lombok.AllArgsConstructor;
import nge.shinseiki.ShinSeikiMod;

/**
 * Global inbound injection filter
 * Dispatches packets to module inbound filters
 * @see ModuleInboundPacketListener
 */
@ChannelHandler.Sharable
@AllArgsConstructor
public class InboundInjection extends SimpleChannelInboundHandler<Object> {
    private final Collection<ModuleInboundPacketListener> listeners;

    /**
     * Runs every allowed listener before forwarding, so listeners see the message before later
     * handlers; a listener exception skips the forward.
     */
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object message) {
        for(ModuleInboundPacketListener moduleInboundPacketListener : this.listeners) {
            // Forward filter events to all lower layer listeners iff the containing module is allowed
            if (!ShinSeikiMod.getMod().isModuleAllowed(moduleInboundPacketListener.getContainingModule())) {
                continue;
            }

            moduleInboundPacketListener.onReceive(message);
        }

        // Pass the message on to the next channel handler in the chain
        channelHandlerContext.fireChannelRead(message);
    }

    /**
     * Raw ByteBufs bypass channelRead0 and go straight on, so only decoded packet objects reach
     * listeners.
     */
    public boolean acceptInboundMessage(Object message) {
        return !(message instanceof ByteBuf);
    }
}

package nge.shinseiki.network;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

import java.util.Collection;

import lombok.AllArgsConstructor;
import nge.shinseiki.ShinSeikiMod;

/**
 * Global outbound injection filter
 * Dispatches packets to module outbound listeners
 * @see ModuleOutboundPacketListener
 */
@ChannelHandler.Sharable
@AllArgsConstructor
public class OutboundInjection extends ChannelOutboundHandlerAdapter {
    private final Collection<ModuleOutboundPacketListener> listeners;

    /**
     * Notifies listeners first, then always passes the write on with the same promise, so the
     * write is never dropped.
     */
    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
        // Raw ByteBufs skip the listeners but are still written.
        if (!(msg instanceof ByteBuf)) {
            for(ModuleOutboundPacketListener moduleOutboundPacketListener : this.listeners) {
                // Forward filter events to all lower layer listeners iff the containing module is allowed
                if(!(ShinSeikiMod.getMod().isModuleAllowed(moduleOutboundPacketListener.getContainingModule()))) {
                    continue;
                }

                moduleOutboundPacketListener.onSend(msg);
            }
        }

        ctx.write(msg, promise);
    }
}

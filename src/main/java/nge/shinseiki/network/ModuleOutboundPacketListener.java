package nge.shinseiki.network;

import nge.shinseiki.modules.Module;

/**
 * Packet: Outbound network packet listener interface
 * Registered to the PacketListenerRegistry
 * @see PacketListenerRegistry
 */
public interface ModuleOutboundPacketListener {
    /**
     * Called with the outgoing packet object before it is written further down the pipeline.
     */
    void onSend(Object message);

    /**
     * Get the module that contains this listener
     * Mainly used for calling ShinSeikiMod#isModuleAllowed to check if we should pass on the event to this listener
     * @see nge.shinseiki.ShinSeikiMod#isModuleAllowed
     * @return A parent module
     */
    Module getContainingModule();
}

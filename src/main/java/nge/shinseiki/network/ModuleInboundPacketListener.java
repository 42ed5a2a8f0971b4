package nge.shinseiki.network;

import nge.shinseiki.modules.Module;

/**
 * Packet: Inbound network packet listener interface
 * Registered to the PacketListenerRegistry
 * @see PacketListenerRegistry
 */
public interface ModuleInboundPacketListener {
    /**
     * Called with the decoded inbound packet before later pipeline handlers see it.
     */
    void onReceive(Object message);

    /**
     * Get the module that contains this listener
     * Mainly used for calling ShinSeikiMod#isModuleAllowed to check if we should pass on the event to this listener
     * @see nge.shinseiki.ShinSeikiMod#isModuleAllowed
     * @return A parent module
     */
    Module getContainingModule();
}

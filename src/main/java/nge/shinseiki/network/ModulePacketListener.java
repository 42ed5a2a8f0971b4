package nge.shinseiki.network;

import nge.shinseiki.modules.Module;

/**
 * Packet: Network packet listener interface
 */
public interface ModulePacketListener {
    /**
     * Receives a packet object.
     */
    void onReceive(Object message);

    /**
     * Returns the module owning this listener.
     */
    Module getContainingModule();
}

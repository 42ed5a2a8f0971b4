package nge.shinseiki.network;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Chain Of Responsibility: registry for modules to register packet filters
 * Responds to network packet events and disseminates the event to all registered packet listeners
 */
public final class PacketListenerRegistry {
    /**
     * Shared handler instances marked Sharable, so one object may sit in many pipelines.
     */
    public static final InboundInjection INBOUND_INJECTION;
    public static final OutboundInjection OUTBOUND_INJECTION;

    /**
     * Plain ArrayLists shared by reference with the handlers; adding while a handler iterates can
     * throw ConcurrentModificationException.
     */
    private static final Collection<ModuleInboundPacketListener> INBOUND_LISTENER_REGISTRY;
    private static final Collection<ModuleOutboundPacketListener> OUTBOUND_LISTENER_REGISTRY;

    static {
        INBOUND_LISTENER_REGISTRY = new ArrayList<>();
        OUTBOUND_LISTENER_REGISTRY = new ArrayList<>();

        INBOUND_INJECTION = new InboundInjection(INBOUND_LISTENER_REGISTRY);
        OUTBOUND_INJECTION = new OutboundInjection(OUTBOUND_LISTENER_REGISTRY);
    }

    /**
     * Duplicates are not filtered; a listener registered twice is called twice per packet.
     */
    public static void registerInboundFilter(ModuleInboundPacketListener listener) {
        INBOUND_LISTENER_REGISTRY.add(listener);
    }

    public static void registerOutboundFilter(ModuleOutboundPacketListener listener) {
        OUTBOUND_LISTENER_REGISTRY.add(listener);
    }

    private PacketListenerRegistry() {
        //UNUSED
    }
}

/*
 * Measures how long it has been since the server last sent a keep-alive packet, and shows that lag
 * on a red HUD widget. Inbound packets arrive through onReceive, which resets the timestamp. On
 * every client tick the widget text is rebuilt from that same timestamp. The widget appears only
 * once 3000 ms have passed without a keep-alive. While func_147104_D() returns null, the tick
 * handler keeps refreshing the timestamp itself, so the widget stays hidden.
 */
package nge.shinseiki.modules.keepalive;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.SPacketKeepAlive;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.gui.hud.MultilineWidget;
import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.gui.hud.WidgetVisibility;
import nge.shinseiki.modules.Module;
import nge.shinseiki.network.ModuleInboundPacketListener;
import nge.shinseiki.network.PacketListenerRegistry;

public class KeepaliveModule implements ModuleInboundPacketListener, Module
{
    /**
     * Shared between onReceive, the tick handler and the widget's visibility lambda. It starts at
     * construction time, so no lag is reported before the first packet.
     */
    private long lastKeepAlive = System.currentTimeMillis();
    /**
     * The lambda reads lastKeepAlive each time visibility is checked, not once at construction, so
     * it always compares against the latest reset.
     */
    private final MultilineWidget keepaliveWidget = new MultilineWidget("keepalive", 1000,0,
        new String[]{"99999ms Lag"}, 0xAA0000,
            WidgetVisibility.visibilityWithModuleAndCondition(this, () -> System.currentTimeMillis() - lastKeepAlive >= 3000L));

    public KeepaliveModule()
    {
        // The widget is configured before it is registered, and the packet filter is registered
        // last.
        this.keepaliveWidget.toggleEnabledState();
        WidgetManager.registerWidget(this.keepaliveWidget);
        PacketListenerRegistry.registerInboundFilter(this);
    }

    @Override
    public void onReceive(Object message)
    {
        // Only keep-alive packets reset the timer; every other inbound message is ignored.
        if(message instanceof SPacketKeepAlive) this.onKeepAlive();
    }

    @Override
    public Module getContainingModule()
    {
        return this;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event)
    {
        if(Minecraft.func_71410_x().func_147104_D() == null) this.onKeepAlive();

        // The shown value is the elapsed time minus 2000 ms. For example, 3500 ms without a
        // keep-alive reads "1500ms Lag". Because the widget only becomes visible at 3000 ms, the
        // first visible value is about 1000ms. While field_71462_r is non-null, the text is the
        // fixed label "Lag Timer" instead.
        this.keepaliveWidget.getText()[0] = Minecraft.func_71410_x().field_71462_r != null
                ? "Lag Timer"
                : System.currentTimeMillis() - this.lastKeepAlive - 2000L + "ms Lag";
    }

    private void onKeepAlive(){
        this.lastKeepAlive = System.currentTimeMillis();
    }
}

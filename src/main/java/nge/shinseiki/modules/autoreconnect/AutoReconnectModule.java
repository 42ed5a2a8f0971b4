/*
 * Remembers the server being played on and, when the disconnect screen opens, swaps it for one
 * that counts down to reconnecting. The snapshot is refreshed at most once per 1000 ms while
 * server data is present, so the 4000 ms limit in isReconnectPossible rejects a snapshot that has
 * not been refreshed for several seconds.
 */
package nge.shinseiki.modules.autoreconnect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

public class AutoReconnectModule implements Module {
    
    private ServerData lastServer;
    private long snapshotTime;
    
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (Minecraft.func_71410_x().func_147104_D() != null) {
            // snapshotTime starts at 0, so the first tick with server data always takes a
            // snapshot.
            if (System.currentTimeMillis() - snapshotTime >= 1000L) {
                snapshotTime = System.currentTimeMillis();
                lastServer = Minecraft.func_71410_x().func_147104_D();
            }
        }
    }
    
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        if (event.getGui() instanceof GuiDisconnected) {
            if (!isReconnectPossible()) {
                return;
            }
            event.setGui(GuiDisconnectedReconnect.assembleGui((GuiDisconnected) event.getGui(), lastServer));
        }
    }
    
    private boolean isReconnectPossible() {
        return Options.AUTO_RECONNECT.get()
                && lastServer != null
                && System.currentTimeMillis() - snapshotTime <= 4000L;
    }
    
}

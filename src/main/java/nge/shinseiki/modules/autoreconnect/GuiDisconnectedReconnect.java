/*
 * Rebuilds the disconnect screen from the original's private fields, read by declaration index
 * after reporting each read to ModSentinel, and adds a reconnect button. A repeating task started
 * in the constructor updates the button label on each run and reconnects on the last run unless
 * the countdown is suspended. The first press of button 1 suspends the countdown, and a second
 * press reconnects.
 */
package nge.shinseiki.modules.autoreconnect;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import nge.shinseiki.assembly.ModSentinel;
import nge.shinseiki.util.scheduler.CountingRunnable;
import nge.shinseiki.util.scheduler.ShinSeikiScheduler;

public final class GuiDisconnectedReconnect extends GuiDisconnected {

    public static GuiDisconnectedReconnect assembleGui(GuiDisconnected guiDisconnected, ServerData lastServerInfo) {
        // Fields of GuiDisconnected are read by their declaration index
        ModSentinel.watchOperation(1, "GuiDisconnectedReconnect: field 'parentScreen' of 'GuiDisconnected'");
        // Indices 3, 0 and 1 hold the parent screen, reason key and message, which are passed on
        // unchanged to the superclass constructor.
        GuiScreen parentScreen = ReflectionHelper.getPrivateValue(GuiDisconnected.class, guiDisconnected, 3);

        ModSentinel.watchOperation(1, "GuiDisconnectedReconnect: field 'reason' of 'GuiDisconnected'");
        String reason = ReflectionHelper.getPrivateValue(GuiDisconnected.class, guiDisconnected, 0);

        ModSentinel.watchOperation(1, "GuiDisconnectedReconnect: field 'message' of 'GuiDisconnected'");
        ITextComponent disconnectMessage = ReflectionHelper.getPrivateValue(GuiDisconnected.class, guiDisconnected, 1);

        return new GuiDisconnectedReconnect(lastServerInfo, parentScreen, reason, disconnectMessage);
    }

    private final ServerData lastServerInfo;
    private GuiButton reconnectButton;

    /**
     * Set by either button press; once true, the scheduled runs do nothing and the label stays
     * "Reconnect".
     */
    private boolean suspended;

    private GuiDisconnectedReconnect(ServerData lastServerInfo, GuiScreen screen, String reasonLocalizationKey, ITextComponent disconnectMessage) {
        super(screen, reasonLocalizationKey, disconnectMessage);
        this.lastServerInfo = lastServerInfo;
        // The label shows 4 minus runNumber seconds, so run 1 shows "Reconnect (3s)". Run 4 shows
        // "Now!" and reconnects only while a GuiDisconnectedReconnect is the current screen, so a
        // screen the player has left does not connect.
        ShinSeikiScheduler.scheduleRepeatingTask(new CountingRunnable() {
            @Override
            public void execute(int runNumber) {
                if (suspended) {
                    return;
                }
                if (runNumber != 4) {
                    reconnectButton.field_146126_j = "Reconnect (" + (4 - runNumber) + "s)";
                } else {
                    reconnectButton.field_146126_j = "Now!";
                    if (Minecraft.func_71410_x().field_71462_r instanceof GuiDisconnectedReconnect) {
                        reconnectToServer();
                    }
                }
            }
        }, 20, 20, 5);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        ModSentinel.watchOperation(1, "GuiDisconnectedReconnect: field 'textHeight' of 'GuiDisconnected'");
        // Re-read on each call to this method; half of it offsets the button below the disconnect
        // text.
        int textHeight = ReflectionHelper.getPrivateValue(GuiDisconnected.class, this, 4);
        // The label starts at 5s even though the first update shows 4s; a suspended countdown keeps
        // its plain label.
        this.reconnectButton = func_189646_b(new GuiButton(1, field_146294_l / 2 - 100, field_146295_m / 2 + textHeight / 2 + field_146289_q.field_78288_b + 30, suspended ? "Reconnect" : "Reconnect (5s)"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        super.func_146284_a(button);
        // Button 0 is handled by the superclass; pressing it also suspends the countdown.
        if (button.field_146127_k == 0) {
            suspended = true;
        }
        if (button.field_146127_k == 1) {
            if (suspended) {
                reconnectToServer();
            } else {
                suspended = true;
                reconnectButton.field_146126_j = "Reconnect";
            }
        }
    }

    private void reconnectToServer() {
        // A new multiplayer screen over a new main menu is passed as the parent for the connection
        // attempt.
        FMLClientHandler.instance().connectToServer(new GuiMultiplayer(new GuiMainMenu()), lastServerInfo);
    }

}

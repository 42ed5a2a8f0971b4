/*
 * Installs the tabbed chat, sends chat-screen clicks to the tab manager, prefixes outgoing
 * messages with the active tab's prefix, and saves tabs in a line file. The constructor loads
 * saved tabs, and on the first player tick the game's chat field is swapped for a GuiTabChat that
 * shares the same TabManager.
 */
package nge.shinseiki.modules.noduschat;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngame;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.assembly.ModSentinel;
import nge.shinseiki.modules.SavestateModule;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.util.io.FileUtil;
import nge.shinseiki.util.io.LogUtil;

import org.lwjgl.input.Mouse;

public class NodusChatModule implements SavestateModule {
    /**
     * Guards the swap so it runs once per module instance.
     */
    private boolean betterChatCreated;

    private final TabManager tabManager = new TabManager(this);

    public NodusChatModule() {
        loadState();
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!betterChatCreated) {
            // Replace the final chat GUI field of GuiIngame (field index 6) with the tabbed chat
            betterChatCreated = true;
            ModSentinel.watchOperation(1, "NodusChatModule: field 'persistantChatGUI' of 'GuiIngame'");
            ReflectionHelper.setPrivateValue(GuiIngame.class, Minecraft.func_71410_x().field_71456_v, new GuiTabChat(Minecraft.func_71410_x(), this, tabManager), 6);
        }
    }

    @SubscribeEvent
    public void onMouse(GuiScreenEvent.MouseInputEvent.Pre event) {
        if (Minecraft.func_71410_x().field_71462_r instanceof GuiChat) {
            // Only press events reach the tab manager; releases are ignored.
            if (!Mouse.getEventButtonState()) return;
            tabManager.handleClick(Mouse.getEventButton());
        }
    }

    @SubscribeEvent
    public void onChat(ClientChatEvent event) {
        if (!Options.NODUS_CHAT.get() || !ShinSeikiMod.getMod().isModuleAllowed(this)) return;

        if (Minecraft.func_71410_x().field_71462_r instanceof GuiChat) {
            // Slash commands are sent unprefixed.
            if (!event.getMessage().startsWith("/")) {
                String prefix = tabManager.getActiveChat().getPrefix();
                event.setMessage(prefix + event.getMessage());
                // The prefixed message is cut to 256 characters, so a long prefix can truncate the
                // end of the typed text.
                if (event.getMessage().length() > 256) {
                    event.setMessage(event.getMessage().substring(0, 256));
                }
            }
        }
    }

    @Override
    public void loadState() {
        try {
            FileUtil.readLineStorage(new File(ShinSeikiMod.getModDataDir(), "chattabs.dat"), (line, lineNo) -> {
                // Fields are separated by §; the positive limit keeps trailing empty fields, which
                // the fourth argument relies on.
                String[] split = line.split("§", 99);
                tabManager.createTab(split[0], split[1], Boolean.parseBoolean(split[2]), split[3]);
            }, (version, line) -> {
                // Version 1 lines get a trailing § so they split into four fields, for example
                // "a§b§true" into "a", "b", "true" and an empty string.
                return version == 1 ? line + "§" : line;
            });
        } catch (IOException e) {
            LogUtil.recoverableError(e);
        }
    }

    @Override
    public void saveState() {
        try {
            // Files are written as version 2, so the version 1 upgrade above applies only to older
            // files.
            FileUtil.writeLineStorage(2, new File(ShinSeikiMod.getModDataDir(), "chattabs.dat"), tabManager.getExportIterator());
        } catch (IOException e) {
            LogUtil.recoverableError(e);
        }
    }

    public TabManager getTabManager() {
        return tabManager;
    }
}

/*
 * Stands in for the vanilla chat and sends drawing, scrolling and clicks to the TabManager's
 * active chat when the module is enabled, and to a plain surrogate chat otherwise. Messages,
 * clears and resets reach both the tabs and the surrogate, so either side is current whenever the
 * option or permission flips.
 */
package nge.shinseiki.modules.noduschat;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.text.ITextComponent;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

public class GuiTabChat extends GuiNewChat {
    private final Module parent;
    /**
     * Plain chat kept filled in parallel and used whenever the module is disabled.
     */
    private final GuiNewChat surrogate;
    private final TabManager tabManager;

    public GuiTabChat(Minecraft mc, Module parent, TabManager tabManager) {
        super(mc);

        this.parent = parent;
        this.tabManager = tabManager;
        surrogate = new GuiNewChat(mc);
        surrogate.func_146240_d();
    }

    @Override
    public void func_146230_a(int updateCounter) {
        if (!isModuleEnabled()) {
            surrogate.func_146230_a(updateCounter);
            return;
        }

        // Tabs are refreshed with the current scale before the active chat draws.
        tabManager.updateTabs(func_146244_h());
        tabManager.getActiveChat().func_146230_a(updateCounter);
        // The push, translate and scale wrap the labels in the chat's offset and scale, and the
        // pop afterwards restores the matrix for other drawing.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(2.0F, 8.0F, 0.0F);
        GlStateManager.func_179152_a(func_146244_h(), func_146244_h(), 1.0F);

        if (func_146241_e()) {
            tabManager.drawTabLabels();
        }

        GlStateManager.func_179121_F();
    }

    @Override
    public void func_146231_a(boolean clearSent) {
        // Clearing reaches every tab, the surrogate and this object's own lines.
        tabManager.getAllChats().forEach(chat -> chat.func_146231_a(clearSent));
        surrogate.func_146231_a(clearSent);
        super.func_146231_a(clearSent);
    }

    @Override
    public void func_146234_a(ITextComponent chatComponent, int chatLineId) {
        // Every message reaches both sides whether or not the module is enabled.
        tabManager.printChatMessageWithOptionalDeletion(chatComponent, chatLineId);
        surrogate.func_146234_a(chatComponent, chatLineId);
    }

    @Override
    public void func_146245_b() {
        tabManager.getAllChats().forEach(GuiNewChat::func_146245_b);
        surrogate.func_146245_b();
    }

    @Override
    public void func_146239_a(String message) {
        if (isModuleEnabled()) {
            String prefix = tabManager.getActiveChat().getPrefix();
            // The active tab's prefix is stripped before the text is passed to the superclass; an
            // empty prefix leaves the message unchanged.
            if (!prefix.isEmpty() && message.startsWith(prefix)) {
                message = message.substring(prefix.length());
            }
        }

        super.func_146239_a(message);
    }

    @Override
    public void func_146240_d() {
        tabManager.getAllChats().forEach(GuiNewChat::func_146240_d);
        surrogate.func_146240_d();
    }

    @Override
    public void func_146229_b(int amount) {
        tabManager.getActiveChat().func_146229_b(amount);
        surrogate.func_146229_b(amount);
    }

    @Nullable
    @Override
    public ITextComponent func_146236_a(int mouseX, int mouseY) {
        if (!isModuleEnabled()) return surrogate.func_146236_a(mouseX, mouseY);

        return tabManager.getActiveChat().func_146236_a(mouseX, mouseY);
    }

    private boolean isModuleEnabled() {
        return Options.NODUS_CHAT.get() && ShinSeikiMod.getMod().isModuleAllowed(parent);
    }
}

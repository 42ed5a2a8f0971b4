/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

/** Its fields stand in this order: reason, message, message lines, parent screen, text height. */
public class GuiDisconnected extends GuiScreen {
    private final String reason;
    private final ITextComponent message;
    private List<String> multilineMessage;
    private final GuiScreen parentScreen;
    private int textHeight;

    public GuiDisconnected(GuiScreen parentScreen, String reason, ITextComponent message) {
        this.parentScreen = parentScreen;
        // The reason is stored as given, whereas the game treats this argument as a translation
        // key and formats it.
        this.reason = reason;
        this.message = message;
    }

    @Override
    public void func_73866_w_() {
        multilineMessage = field_146289_q.func_78271_c(message.func_150254_d(), field_146294_l - 50);
        textHeight = multilineMessage.size() * field_146289_q.field_78288_b;
        // This stub uses a fixed English label, where the game uses a translated one.
        func_189646_b(new GuiButton(0, field_146294_l / 2 - 100, Math.min(field_146295_m / 2 + textHeight / 2 + field_146289_q.field_78288_b, field_146295_m - 30), "Back to server list"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0)
            field_146297_k.func_147108_a(parentScreen);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        int y = field_146295_m / 2 - textHeight / 2;
        func_73732_a(field_146289_q, reason, field_146294_l / 2, y - field_146289_q.field_78288_b * 2, 0xAAAAAA);
        for (String line : multilineMessage) {
            func_73732_a(field_146289_q, line, field_146294_l / 2, y, 0xFFFFFF);
            y += field_146289_q.field_78288_b;
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}

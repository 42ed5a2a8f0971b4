/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import java.io.IOException;

public class GuiChat extends GuiScreen {
    private final String defaultText;
    public GuiTextField inputField;

    public GuiChat() {
        this("");
    }

    public GuiChat(String defaultText) {
        this.defaultText = defaultText;
    }

    @Override
    public void func_73866_w_() {
        inputField = new GuiTextField(0, field_146289_q, 4, field_146295_m - 12, field_146294_l - 4, 12);
        inputField.func_146203_f(256);
        inputField.func_146195_b(true);
        inputField.func_146180_a(defaultText);
    }

    @Override
    public void func_146281_b() {
        field_146297_k.field_71456_v.getChatGUI().func_146240_d();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        } else if (keyCode == 28) {
            String message = inputField.func_146179_b().trim();
            if (!message.isEmpty())
                sendChatMessage(message);
            field_146297_k.func_147108_a(null);
        } else {
            // The game handles Tab completion, Up/Down history, Page Up/Down scrolling and numpad
            // Enter before this point, but here all of those keys go to the field.
            inputField.func_146201_a(typedChar, keyCode);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        inputField.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}

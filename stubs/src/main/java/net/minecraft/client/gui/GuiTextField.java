/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final FontRenderer font;
    public int field_146209_f, field_146210_g, field_146218_h, field_146219_i;
    private String text = "";
    private int maxLength = 32, cursor, cursorCounter;
    private boolean focused, enabled = true;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        field_146209_f = x;
        field_146210_g = y;
        field_146218_h = width;
        field_146219_i = height;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = this.text.length();
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146203_f(int maxLength) {
        this.maxLength = maxLength;
        func_146180_a(text);
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public void func_146184_c(boolean enabled) {
        this.enabled = enabled;
    }

    public void func_146190_e(int position) {
        cursor = Math.max(0, Math.min(text.length(), position));
    }

    public void func_146196_d() {
        func_146190_e(0);
    }

    public void func_146178_a() {
        cursorCounter++;
    }

    /** Takes a typed key while focused: End moves to the end, backspace deletes, a printable character is inserted if enabled. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused)
            return false;
        // Home, the arrows, Delete and Ctrl shortcuts, which the game handles, reach the character
        // test here and are refused when their char is a control code.
        if (keyCode == 207) {
            cursor = text.length();
            return true;
        }
        if (keyCode == 14) {
            if (enabled && cursor > 0) {
                text = text.substring(0, cursor - 1) + text.substring(cursor);
                cursor--;
            }
            return true;
        }
        if (typedChar < ' ' || typedChar == 127 || typedChar == '\u00a7')
            return false;
        if (enabled && text.length() < maxLength) {
            text = text.substring(0, cursor) + typedChar + text.substring(cursor);
            cursor++;
        }
        return true;
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        // A click never moves the cursor here, unlike the game, which places it under the mouse.
        focused = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        return focused && mouseButton == 0;
    }

    public void func_146194_f() {
        font.func_175063_a(text, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, enabled ? 0xE0E0E0 : 0x707070);
    }
}

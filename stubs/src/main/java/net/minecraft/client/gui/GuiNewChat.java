/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;

/** The chat: messages, their wrapped lines (newest first) and the sent history. */
public class GuiNewChat extends Gui {
    private final Minecraft mc;
    private final List<String> sentMessages = new ArrayList<>();
    // Private in the game: the mod's access transformer opens these four fields
    public final List<ChatLine> field_146252_h = new ArrayList<>();
    public final List<ChatLine> field_146253_i = new ArrayList<>();
    public int field_146250_j;
    public boolean field_146251_k;

    public GuiNewChat(Minecraft mc) {
        this.mc = mc;
    }

    /** Draws the visible lines upward from its origin: all while the chat is open, else those under 200 ticks old. */
    public void func_146230_a(int updateCounter) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(2, 8, 0);
        GlStateManager.func_179152_a(func_146244_h(), func_146244_h(), 1);
        for (int i = field_146250_j; i < field_146253_i.size() && i - field_146250_j < func_146232_i(); i++) {
            ChatLine line = field_146253_i.get(i);
            // Lines appear or vanish outright here; Minecraft fades them over the 200 ticks and
            // obeys the chat visibility setting.
            if (func_146241_e() || updateCounter - line.func_74540_b() < 200)
                mc.field_71466_p.func_175063_a(line.func_151461_a().func_150254_d(), 0, -(i - field_146250_j) * 9 - 8, 0xFFFFFF);
        }
        GlStateManager.func_179121_F();
    }

    public void func_146231_a(boolean clearSent) {
        field_146253_i.clear();
        field_146252_h.clear();
        if (clearSent)
            sentMessages.clear();
    }

    public void func_146227_a(ITextComponent component) {
        func_146234_a(component, 0);
    }

    public void func_146234_a(ITextComponent component, int chatLineId) {
        func_146237_a(component, chatLineId, mc.field_71456_v.getUpdateCounter(), false);
    }

    /** Private in the game: the mod's access transformer opens it. */
    public void func_146237_a(ITextComponent component, int chatLineId, int updateCounter, boolean displayOnly) {
        if (chatLineId != 0)
            func_146242_c(chatLineId);
        int width = MathHelper.func_76141_d(func_146228_f() / func_146244_h());
        for (ITextComponent line : GuiUtilRenderComponents.func_178908_a(component, width, mc.field_71466_p, false, false)) {
            if (func_146241_e() && field_146250_j > 0) {
                field_146251_k = true;
                func_146229_b(1);
            }
            field_146253_i.add(0, new ChatLine(updateCounter, line, chatLineId));
        }
        while (field_146253_i.size() > 100)
            field_146253_i.remove(field_146253_i.size() - 1);
        if (!displayOnly) {
            field_146252_h.add(0, new ChatLine(updateCounter, component, chatLineId));
            while (field_146252_h.size() > 100)
                field_146252_h.remove(field_146252_h.size() - 1);
        }
    }

    public void func_146245_b() {
        field_146253_i.clear();
        func_146240_d();
        for (int i = field_146252_h.size() - 1; i >= 0; i--) {
            ChatLine line = field_146252_h.get(i);
            func_146237_a(line.func_151461_a(), line.func_74539_c(), line.func_74540_b(), true);
        }
    }

    public List<String> func_146238_c() {
        return sentMessages;
    }

    public void func_146239_a(String message) {
        if (sentMessages.isEmpty() || !sentMessages.get(sentMessages.size() - 1).equals(message))
            sentMessages.add(message);
    }

    public void func_146240_d() {
        field_146250_j = 0;
        field_146251_k = false;
    }

    public void func_146229_b(int amount) {
        field_146250_j = Math.max(0, Math.min(field_146250_j + amount, field_146253_i.size() - func_146232_i()));
        if (field_146250_j == 0)
            field_146251_k = false;
    }

    /** The component of the line under the mouse, in display pixels from the bottom, while the chat is open. */
    public ITextComponent func_146236_a(int mouseX, int mouseY) {
        int row = (int) ((mouseY / new ScaledResolution(mc).func_78325_e() - 40) / func_146244_h()) / 9 + field_146250_j;
        return func_146241_e() && row >= 0 && row < field_146253_i.size() ? field_146253_i.get(row).func_151461_a() : null;
    }

    public boolean func_146241_e() {
        return mc.field_71462_r instanceof GuiChat;
    }

    public void func_146242_c(int id) {
        field_146253_i.removeIf(line -> line.func_74539_c() == id);
        field_146252_h.removeIf(line -> line.func_74539_c() == id);
    }

    public int func_146228_f() {
        // Fixed in this stub; Minecraft derives it from the chat width setting, giving 320 only at
        // the default.
        return 320;
    }

    public float func_146244_h() {
        // Fixed in this stub; Minecraft returns the chat scale setting.
        return 1.0F;
    }

    /** The lines shown: the height setting of the open or the closed chat, in lines of 9 pixels. */
    public int func_146232_i() {
        float height = func_146241_e() ? mc.field_71474_y.field_96694_H : mc.field_71474_y.field_96693_G;
        return MathHelper.func_76141_d(height * 160.0F + 20.0F) / 9;
    }

    /** The wrapped lines, newest first. */
    public List<ChatLine> getDrawnLines() {
        return field_146253_i;
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A button whose click position sets a value from min to max, which it hands to its responder. */
public class GuiSlider extends GuiButton {
    public interface FormatHelper {
        String func_175318_a(int id, String name, float value);
    }

    private final GuiPageButtonList.GuiResponder responder;
    private final String name;
    private final float min, max;
    private final FormatHelper formatHelper;
    private float position;

    public GuiSlider(GuiPageButtonList.GuiResponder responder, int id, int x, int y, String name, float min, float max, float defaultValue, FormatHelper formatHelper) {
        super(id, x, y, 150, 20, "");
        this.responder = responder;
        this.name = name;
        this.min = min;
        this.max = max;
        this.formatHelper = formatHelper;
        func_175218_a(defaultValue, false);
    }

    public float func_175220_c() {
        return min + (max - min) * position;
    }

    public void func_175218_a(float value, boolean notifyResponder) {
        position = (value - min) / (max - min);
        changed(notifyResponder);
    }

    private void changed(boolean notifyResponder) {
        field_146126_j = formatHelper != null ? formatHelper.func_175318_a(field_146127_k, name, func_175220_c()) : name + ": " + func_175220_c();
        if (notifyResponder)
            responder.func_175320_a(field_146127_k, func_175220_c());
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (!super.func_146116_c(mc, mouseX, mouseY))
            return false;
        // Only a click sets the value here; Minecraft also follows the mouse while it is dragged.
        position = Math.max(0F, Math.min(1F, (mouseX - (field_146128_h + 4)) / (float) (field_146120_f - 8)));
        changed(true);
        return true;
    }
}

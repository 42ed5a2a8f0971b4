/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class GuiUtilRenderComponents {
    /** Wraps the component's text into lines of at most the width. */
    public static List<ITextComponent> func_178908_a(ITextComponent component, int width, FontRenderer font, boolean trimSpace, boolean forceColor) {
        List<ITextComponent> lines = new ArrayList<>();
        // Ignores trimSpace and forceColor, unlike Minecraft.
        for (String line : font.func_78271_c(component.func_150254_d(), width))
            lines.add(new TextComponentString(line));
        return lines;
    }
}

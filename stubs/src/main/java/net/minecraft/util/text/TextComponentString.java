/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private final Style style = new Style();

    public TextComponentString(String text) {
        this.text = text;
    }

    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    public Style func_150256_b() {
        return style;
    }

    public ITextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public String func_150260_c() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.func_150260_c()));
        return builder.toString();
    }

    /**
     * Unlike Minecraft, which puts each component's style codes before its text and a reset code
     * after it, this joins only the plain texts, so no formatting codes appear.
     */
    public String func_150254_d() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.func_150254_d()));
        return builder.toString();
    }

    @Override
    public String toString() {
        return func_150254_d();
    }
}

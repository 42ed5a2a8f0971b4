/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    List<ITextComponent> func_150253_a();

    Style func_150256_b();

    ITextComponent func_150257_a(ITextComponent sibling);

    /** The text with its siblings, without formatting. */
    String func_150260_c();

    /** The text with its siblings and formatting codes. */
    String func_150254_d();
}

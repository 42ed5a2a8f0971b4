/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class ChatLine {
    private final int updateCounter, id;
    private final ITextComponent component;

    public ChatLine(int updateCounter, ITextComponent component, int id) {
        this.updateCounter = updateCounter;
        this.component = component;
        this.id = id;
    }

    public ITextComponent func_151461_a() {
        return component;
    }

    public int func_74540_b() {
        return updateCounter;
    }

    public int func_74539_c() {
        return id;
    }
}

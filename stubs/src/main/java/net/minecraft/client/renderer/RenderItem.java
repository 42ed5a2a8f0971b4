/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Keeps the stacks drawn in the current frame. */
public class RenderItem {
    public float field_77023_b;
    public final List<ItemStack> drawnStacks = new ArrayList<>();

    public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) {
        if (!stack.func_190926_b())
            drawnStacks.add(stack);
    }

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Slot {
    private final List<ItemStack> inventory;
    private final int index;
    public final int field_75223_e, field_75221_f;

    public Slot(List<ItemStack> inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() {
        return inventory.get(index);
    }

    public TextureAtlasSprite getBackgroundSprite() {
        // Always null, even where the game's armor and off-hand slots give an empty-slot icon.
        return null;
    }

    public ResourceLocation getBackgroundLocation() {
        return new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    }
}

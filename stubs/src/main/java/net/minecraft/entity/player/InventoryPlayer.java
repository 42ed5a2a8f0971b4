/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    /** Hotbar 0-8, then the 27 slots of the main inventory. */
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    /** Boots, leggings, chestplate, helmet. */
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;

    /** The player's inventory screen: armor, main inventory, hotbar and off hand at their places. */
    Container createContainer() {
        // Minecraft's container starts with the crafting result and grid slots; this one starts
        // with armor.
        Container container = new Container();
        for (int i = 0; i < 4; i++)
            container.field_75151_b.add(new Slot(field_70460_b, 3 - i, 8, 8 + i * 18));
        for (int i = 9; i < 36; i++)
            container.field_75151_b.add(new Slot(field_70462_a, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++)
            container.field_75151_b.add(new Slot(field_70462_a, i, 8 + i * 18, 142));
        container.field_75151_b.add(new Slot(field_184439_c, 0, 77, 62));
        return container;
    }
}

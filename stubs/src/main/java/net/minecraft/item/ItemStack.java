/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.item;

import net.minecraft.init.Items;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count, damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Item item, int count, int damage) {
        this(item, count);
        this.damage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public boolean func_190926_b() {
        // Skips the game's check that damage lies in -32768 to 65535.
        return item == Items.AIR || count <= 0;
    }

    public int func_190916_E() {
        return count;
    }

    public int func_77952_i() {
        return damage;
    }

    public int func_77958_k() {
        return item.maxDamage;
    }

    public boolean func_77984_f() {
        return item.maxDamage > 0;
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.item;

public class ItemArmor extends Item {
    /** Armor points. */
    public final int field_77879_b;
    /** 0 boots, 1 leggings, 2 chestplate, 3 helmet. */
    public final int slot;

    public ItemArmor(String name, int maxDamage, int armor, int slot) {
        super(name, maxDamage);
        this.field_77879_b = armor;
        this.slot = slot;
    }
}

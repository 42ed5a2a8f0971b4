/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.item;

public class ItemArmor extends Item {
    /** Armor points. */
    public final int field_77879_b;
    public ItemArmor(String name, int maxDamage, int armor) {
        super(name, maxDamage);
        this.field_77879_b = armor;
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.item;

public class ItemSword extends Item {
    public ItemSword(String name, int maxDamage) {
        super(name, maxDamage);
    }
}

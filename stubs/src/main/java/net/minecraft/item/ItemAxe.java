/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.item;

public class ItemAxe extends Item {
    public ItemAxe(String name, int maxDamage) {
        super(name, maxDamage);
    }
}

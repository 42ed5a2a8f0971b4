/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemSword;

public class Items {
    public static final Item AIR = new Item("air", 0);
    public static final Item field_151032_g = new Item("arrow", 0);
    public static final Item APPLE = new Item("apple", 0);
    public static final Item DIAMOND_SWORD = new ItemSword("diamond_sword", 1561);
    public static final Item IRON_AXE = new ItemAxe("iron_axe", 250);
    public static final Item IRON_BOOTS = new ItemArmor("iron_boots", 195, 2);
    public static final Item IRON_CHESTPLATE = new ItemArmor("iron_chestplate", 240, 6);
    public static final Item IRON_HELMET = new ItemArmor("iron_helmet", 165, 2);
}

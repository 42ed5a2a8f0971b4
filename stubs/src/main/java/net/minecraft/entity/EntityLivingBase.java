/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public float health = 20F;
    protected List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.field_190927_a));
    public ItemStack mainHand = ItemStack.field_190927_a;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return health;
    }

    public Iterable<ItemStack> func_184193_aE() {
        return armor;
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    /** Puts a piece of armor in its slot: 0 boots, 1 leggings, 2 chestplate, 3 helmet. */
    public void setArmor(int slot, ItemStack stack) {
        armor.set(slot, stack);
    }
}

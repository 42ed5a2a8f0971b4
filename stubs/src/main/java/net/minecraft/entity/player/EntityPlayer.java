/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.entity.player;

import java.util.EnumSet;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    private final GameProfile profile;
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final Container field_71069_bz = field_71071_by.createContainer();
    public final Set<EnumPlayerModelParts> modelParts = EnumSet.of(EnumPlayerModelParts.HAT);
    public GameType gameType = GameType.SURVIVAL;
    /** Ticks since the last swing; 12.5 ticks refill the attack. */
    public int ticksSinceLastSwing = 100;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
        this.armor = field_71071_by.field_70460_b;
    }

    @Override
    public ItemStack func_184614_ca() {
        return field_71071_by.field_70462_a.get(field_71071_by.field_70461_c);
    }

    @Override
    public String func_70005_c_() {
        return profile.getName();
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    public boolean func_184812_l_() {
        return gameType == GameType.CREATIVE;
    }

    public Scoreboard func_96123_co() {
        return world.scoreboard;
    }

    public boolean func_175148_a(EnumPlayerModelParts part) {
        return modelParts.contains(part);
    }

    public float func_184825_o(float adjustTicks) {
        // The period is fixed at 12.5 ticks; the game derives it from the attack speed of what is
        // held, e.g. 5 ticks give 0.4.
        return Math.max(0F, Math.min(1F, (ticksSinceLastSwing + adjustTicks) / 12.5F));
    }

    public void swing() {
        ticksSinceLastSwing = 0;
    }

    /**
     * Plays nothing, unlike the game.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        ticksSinceLastSwing++;
    }
}

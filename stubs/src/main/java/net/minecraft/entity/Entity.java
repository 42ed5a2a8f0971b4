/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
    public World world;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70177_z, field_70125_A;
    public float field_70131_O = 1.8F;
    public String name = "Entity", customName;
    public boolean invisible, sneaking;

    public Entity(World world) {
        this.world = world;
    }

    /** Moves the entity; its previous position is where it stood before. */
    public void setPosition(double x, double y, double z) {
        // Copies the previous position first; the game's setPosition leaves it alone.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public boolean func_145818_k_() {
        return customName != null;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public String func_70005_c_() {
        return customName != null ? customName : name;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public double func_174818_b(BlockPos pos) {
        double dx = field_70165_t - pos.x, dy = field_70163_u - pos.y, dz = field_70161_v - pos.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** One game tick. */
    public void onUpdate() {
        // Only stores the previous position, where the game's tick does far more.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {
    public EntityOtherPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }
}

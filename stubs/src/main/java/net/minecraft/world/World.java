/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.Scoreboard;

public class World {
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final Scoreboard scoreboard = new Scoreboard();

    /**
     * Spawning here only appends to the entity list, without Minecraft's chunk check or join
     * event.
     */
    public void spawnEntity(Entity entity) {
        field_72996_f.add(entity);
    }

    public <T extends Entity> List<T> func_175644_a(Class<? extends T> type, Predicate<? super T> filter) {
        return field_72996_f.stream().filter(type::isInstance).map(type::cast).filter(filter::apply).collect(Collectors.toList());
    }

    public EntityPlayer func_152378_a(UUID id) {
        for (EntityPlayer player : func_175644_a(EntityPlayer.class, p -> true))
            if (player.func_146103_bH().getId().equals(id))
                return player;
        return null;
    }
}

/*
 * Spawns living entities and reads one frame's drawn text to check which of them get health and
 * armor labels: only visible ones within 14 blocks that are not armor stands. A second test checks
 * the GM tag drawn over a creative player in third person, and that the tag is hidden while the
 * inventory screen is open.
 */
package nge.shinseiki.modules;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.GameType;

import nge.shinseiki.GameTest;

import org.junit.jupiter.api.Test;

class DamageIndicatorTest extends GameTest {
    /**
     * Health is set directly on the field before spawning, at height 64 on the x axis.
     */
    private static EntityLivingBase spawn(EntityLivingBase entity, double x, float health) {
        entity.setPosition(x, 64, 0);
        entity.health = health;
        mc.field_71441_e.spawnEntity(entity);
        return entity;
    }

    @Test
    void healthAndArmorAboveVisibleLivingEntitiesWithin14Blocks() {
        spawn(new EntityLivingBase(mc.field_71441_e) {}, 5, 15).setArmor(2, new ItemStack(Items.IRON_CHESTPLATE, 1));
        spawn(new EntityLivingBase(mc.field_71441_e) {}, 20, 3);
        spawn(new EntityLivingBase(mc.field_71441_e) {}, 3, 9).invisible = true;
        spawn(new EntityArmorStand(mc.field_71441_e), 2, 4);
        String frame = frame();
        // The labels show values halved: health 15 shows as 7.5. The excluded entities would show
        // 1.5, 4.5 and 2.0 (health 3, 9 and 4).
        assertTrue(frame.contains("7.5\n3.0") || frame.contains("3.0\n7.5"), frame);
        assertFalse(frame.contains("1.5"), "beyond 14 blocks");
        assertFalse(frame.contains("4.5"), "invisible");
        assertFalse(frame.contains("2.0"), "armor stand");
    }

    @Test
    void aCreativePlayerShowsGmButNotWhileItsInventoryIsOpen() {
        mc.field_71474_y.field_74320_O = 1;
        mc.field_71439_g.gameType = GameType.CREATIVE;
        // The tag carries color and bold formatting codes ahead of GM.
        assertTrue(frame().contains("\u00a7b\u00a7lGM"));
        mc.func_147108_a(new GuiInventory(mc.field_71439_g));
        assertFalse(frame().contains("GM"));
    }
}

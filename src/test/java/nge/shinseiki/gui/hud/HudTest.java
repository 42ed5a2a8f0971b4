package nge.shinseiki.gui.hud;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import nge.shinseiki.GameTest;
import nge.shinseiki.modules.waypoint.WaypointModule;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
    @Test
    void aFrameShowsTheDurabilityLeftOfDamagedArmorAndTheArrowsCarried() {
        mc.field_71439_g.field_71071_by.field_70460_b.set(3, new ItemStack(Items.IRON_HELMET, 1, 33));
        mc.field_71439_g.field_71071_by.field_70460_b.set(0, new ItemStack(Items.IRON_BOOTS, 1));
        mc.field_71439_g.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_151032_g, 12));
        mc.field_71439_g.field_71071_by.field_184439_c.set(0, new ItemStack(Items.field_151032_g, 3));
        game.tick();
        assertTrue(frame().contains("Armor: [\n080\n \n---\n \n---\n \n100\n]\nx15"), game.text().toString());
    }

    @Test
    void theWaypointGroupStatusShowsForTwoSecondsAfterAGroupChange() {
        module(WaypointModule.class).selectGroup("mine");
        assertTrue(frame().contains("Waypoint group: mine"));
        game.ticks(45);
        assertFalse(frame().contains("Waypoint group"));
    }

    @Test
    void aDisallowedModulesWidgetsDoNotDraw() {
        mc.field_71439_g.field_71071_by.field_70460_b.set(2, new ItemStack(Items.IRON_CHESTPLATE, 1));
        game.tick();
        assertTrue(frame().contains("Armor: ["));
        permissions("-HudModule");
        assertFalse(frame().contains("Armor: ["));
        permissions("+HudModule");
        assertTrue(frame().contains("Armor: ["));
    }
}

/*
 * Builds four HUD widgets, registers them with WidgetManager, and on each client tick refreshes
 * them from the local player: armor durability, arrow count, left clicks in the last second, and
 * ping. The armor, arrow and keystroke widgets share one visibility check, while the ping widget
 * receives the module itself. The mouse handler timestamps left clicks into a deque, and the tick
 * handler trims it to the last second.
 */
package nge.shinseiki.modules.hud;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.gui.hud.WidgetVisibility;
import nge.shinseiki.modules.Module;

import org.lwjgl.input.Mouse;

/**
 * Owns the armor, arrow, keystroke and ping widgets and feeds them from the game every tick.
 */
public class HudModule implements Module {
    private final ArmorWidget armorWidget;
    private final ArrowWidget arrowWidget;
    private final KeystrokeWidget keystrokeWidget;
    private final PingWidget pingWidget;
    /** Times of the left clicks within the last second. */
    private final Deque<Long> clicks = new ArrayDeque<>();

    public HudModule() {
        // The condition is always true, so these widgets show in the editor or whenever the
        // security manager allows this module.
        Function<Boolean, Boolean> visibility = WidgetVisibility.visibilityWithModuleAndCondition(this, () -> true);
        this.armorWidget = new ArmorWidget(0, 0, visibility);
        this.arrowWidget = new ArrowWidget(0, 250, visibility);
        this.keystrokeWidget = new KeystrokeWidget(1000, 500, visibility);
        this.pingWidget = new PingWidget(1000, 1000, this);
        WidgetManager.registerWidget(this.armorWidget);
        WidgetManager.registerWidget(this.arrowWidget);
        WidgetManager.registerWidget(this.keystrokeWidget);
        WidgetManager.registerWidget(this.pingWidget);
    }

    /**
     * Percent of durability left, 100 for an item that takes no damage, -1 for an empty slot.
     */
    private static int durability(ItemStack stack) {
        // The empty check comes first, so the durability arithmetic below never runs on an empty
        // slot.
        if (stack.func_190926_b()) return -1;
        if (!stack.func_77984_f()) return 100;
        // Integer division rounds down; for example, a maximum of 250 with damage 100 gives 150 *
        // 100 / 250 = 60, and 249 out of 250 left shows 99.
        return (stack.func_77958_k() - stack.func_77952_i()) * 100 / stack.func_77958_k();
    }

    private static int countArrows(List<ItemStack> stacks) {
        int count = 0;
        for (ItemStack stack : stacks) {
            // Stack sizes of every matching stack are summed; for example, 64 and 12 give 76.
            if (stack.func_77973_b() == Items.field_151032_g) count += stack.func_190916_E();
        }
        return count;
    }

    @SubscribeEvent
    public void onMouseInput(InputEvent.MouseInputEvent event) {
        // Only presses of button 0 are recorded; releases and other buttons are ignored. Times are
        // in milliseconds.
        if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState()) this.clicks.add(System.currentTimeMillis());
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // Without a player the tick is skipped entirely: the widgets keep their last values and
        // old clicks are not trimmed.
        if (player == null) return;

        // Helmet first, boots last
        int[] percentages = new int[4];
        // The armor list is read back to front, so array index 0 takes list entry 3.
        for (int i = 0; i < 4; i++) percentages[i] = durability(player.field_71071_by.field_70460_b.get(3 - i));
        this.armorWidget.updateArmorData(percentages);

        // Arrows are counted in field_70462_a and field_184439_c and the two totals added.
        this.arrowWidget.setArrowCount(countArrows(player.field_71071_by.field_70462_a) + countArrows(player.field_71071_by.field_184439_c));

        while (!this.clicks.isEmpty() && System.currentTimeMillis() - this.clicks.peekFirst() > 1000L) this.clicks.removeFirst();
        this.keystrokeWidget.setClickSpeed(this.clicks.size());

        NetworkPlayerInfo info = player.field_71174_a.func_175102_a(player.func_146103_bH().getId());
        // With no entry found for the player's profile id, the ping shows 0.
        this.pingWidget.setPing(info == null ? 0 : info.func_178853_c());
    }
}

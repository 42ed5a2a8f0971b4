/*
 * Plays a sound once each time the client player's cooldown value climbs back above 0.9, if the
 * attack-bling option is on and a sword or axe is held. itemRecharging records that the value has
 * been at or below 0.9 since the last sound.
 */
package nge.shinseiki.modules.attackindicator;

import net.minecraft.client.Minecraft;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

public class AttackIndicatorModule implements Module {

    private boolean itemRecharging;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!Options.ATTACK_BLING.get()) {
            return;
        }
        // Only the client's own player counts: the event also fires for other players and on the
        // integrated server's thread.
        if (Minecraft.func_71410_x().field_71439_g == null || event.player != Minecraft.func_71410_x().field_71439_g) {
            return;
        }

        float cooldown = Minecraft.func_71410_x().field_71439_g.func_184825_o(0.5f);
        // Example: 0.4 sets the flag, a later 0.95 plays the sound once and clears it, and further
        // ticks above 0.9 stay silent. The flag is cleared even when no weapon is held, so
        // switching to one afterwards plays nothing for that recharge.
        if (cooldown > 0.9F) {
            if (itemRecharging) {
                itemRecharging = false;

                ItemStack hand = Minecraft.func_71410_x().field_71439_g.func_184614_ca();
                if (hand.func_77973_b() instanceof ItemSword || hand.func_77973_b() instanceof ItemAxe) {
                    Minecraft.func_71410_x().field_71439_g.func_184185_a(SoundEvents.field_187734_u, 0.5F, 1.0F);
                }
            }
        } else {
            itemRecharging = true;
        }
    }

}

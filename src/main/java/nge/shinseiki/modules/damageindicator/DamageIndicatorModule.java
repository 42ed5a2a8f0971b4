/*
 * Draws a small health-and-armor label above living entities. renderNameHook runs on each
 * RenderLivingEvent.Pre, skips entities that should get no label, and works out a vertical offset.
 * It then passes the formatted strings and a position to renderDamageIndicator. formatHealth
 * halves the health value and formatArmor sums armor values over the worn items and halves the
 * total; both give one-decimal strings. renderDamageIndicator draws a translucent backing quad, a
 * heart icon, an optional armor icon and the text, all sized from the string widths.
 */
package nge.shinseiki.modules.damageindicator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import nge.shinseiki.assembly.ModSentinel;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

import org.lwjgl.opengl.GL11;

public class DamageIndicatorModule implements Module {
	private static final ResourceLocation HEALTH_SYMBOL = new ResourceLocation("shinseikimod", "textures/health.png");
	private static final ResourceLocation ARMOR_SYMBOL = new ResourceLocation("shinseikimod", "textures/armor.png");
	/**
	 * Texture coordinates that crop each icon to the range 0.125 to 0.8125 on both axes; both
	 * symbols use them.
	 */
	private static final double TEXTURE_START = 0.125;
	private static final double TEXTURE_END = 0.8125;

	private static void renderDamageIndicator(
			String healthFormat,
			String armorFormat,
			double x,
			double y,
			double z
	) {
		ModSentinel.watchInjection(1, "EntityRenderer: drawNameplate");
		// A null armor string means the entity has no armor value, which drops the armor icon and
		// text and narrows the backing box.
		boolean hasArmor = armorFormat != null;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_187432_a(0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(-Minecraft.func_71410_x().func_175598_ae().field_78735_i, 0.0F, 1.0F, 0.0F);

		GlStateManager.func_179114_b(
				(
					Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74320_O == 2
							? -1 : 1
				) * Minecraft.func_71410_x().func_175598_ae().field_78732_j, 1.0F, 0.0F, 0.0F);

		GlStateManager.func_179152_a(-0.025f, -0.025f, 0.025f);
		GlStateManager.func_179140_f();
		GlStateManager.func_179132_a(false);
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(
				GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
				GlStateManager.SourceFactor.ONE,
				GlStateManager.DestFactor.ZERO
		);
		GlStateManager.func_179090_x();

		// Half the label width: half the health text, plus either half the armor text and 7 + 3
		// when there is armor, or 5 when there is not. Example: health text 20 wide and armor text
		// 16 wide gives 10 + 8 + 10 = 28.
		int halfWidth = (
				fontRenderer.func_78256_a(healthFormat) / 2
		) + (
				hasArmor
						? fontRenderer.func_78256_a(armorFormat) / 2 + 7 + 3
						: 5
		);

		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferbuilder = tessellator.func_178180_c();
		bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
		// The backing quad reaches one unit past halfWidth on each side and runs from -1 to 8
		// vertically, in black at alpha 0.25.
		bufferbuilder
				.func_181662_b(-halfWidth - 1, -1, 0)
				.func_181666_a(0.0F, 0.0F, 0.0F, 0.25F).func_181675_d();
		bufferbuilder
				.func_181662_b(-halfWidth - 1, 8, 0)
				.func_181666_a(0.0F, 0.0F, 0.0F, 0.25F).func_181675_d();
		bufferbuilder
				.func_181662_b(halfWidth + 1, 8, 0)
				.func_181666_a(0.0F, 0.0F, 0.0F, 0.25F).func_181675_d();
		bufferbuilder
				.func_181662_b(halfWidth + 1, -1, 0)
				.func_181666_a(0.0F, 0.0F, 0.0F, 0.25F).func_181675_d();
		tessellator.func_78381_a();
		GlStateManager.func_179098_w();
		GlStateManager.func_179132_a(true);

		// Render the heart symbol
		Minecraft.func_71410_x().func_110434_K().func_110577_a(HEALTH_SYMBOL);

		// Two triangles form a 7 by 7 square at the left edge, and each texture corner matches its
		// vertex corner.
		GL11.glBegin(GL11.GL_TRIANGLES);
		{
			GL11.glTexCoord2d(TEXTURE_START, TEXTURE_START);
			GL11.glVertex3d(-halfWidth, 0, 0);
			GL11.glTexCoord2d(TEXTURE_START, TEXTURE_END);
			GL11.glVertex3d(-halfWidth, 7, 0);
			GL11.glTexCoord2d(TEXTURE_END, TEXTURE_START);
			GL11.glVertex3d(-halfWidth + 7, 0, 0);

			GL11.glTexCoord2d(TEXTURE_END, TEXTURE_START);
			GL11.glVertex3d(-halfWidth + 7, 0, 0);
			GL11.glTexCoord2d(TEXTURE_START, TEXTURE_END);
			GL11.glVertex3d(-halfWidth, 7, 0);
			GL11.glTexCoord2d(TEXTURE_END, TEXTURE_END);
			GL11.glVertex3d(-halfWidth + 7, 7, 0);
		}
		GL11.glEnd();

		if (hasArmor) {
			// Places the armor icon so that the icon's 7 units, a 1-unit gap and the armor text
			// end exactly at halfWidth. Example: halfWidth 28 and text width 16 gives 4, so the
			// icon spans 4 to 11 and the text runs from 12 to 28.
			int armorSymbolPosition = halfWidth - fontRenderer.func_78256_a(armorFormat) - 8;

			// Render the armor symbol
			Minecraft.func_71410_x().func_110434_K().func_110577_a(ARMOR_SYMBOL);

			GL11.glBegin(GL11.GL_TRIANGLES);
			{
				GL11.glTexCoord2d(TEXTURE_START, TEXTURE_START);
				GL11.glVertex3d(armorSymbolPosition, 0, 0);
				GL11.glTexCoord2d(TEXTURE_START, TEXTURE_END);
				GL11.glVertex3d(armorSymbolPosition, 7, 0);
				GL11.glTexCoord2d(TEXTURE_END, TEXTURE_START);
				GL11.glVertex3d(armorSymbolPosition + 7, 0, 0);

				GL11.glTexCoord2d(TEXTURE_END, TEXTURE_START);
				GL11.glVertex3d(armorSymbolPosition + 7, 0, 0);
				GL11.glTexCoord2d(TEXTURE_START, TEXTURE_END);
				GL11.glVertex3d(armorSymbolPosition, 7, 0);
				GL11.glTexCoord2d(TEXTURE_END, TEXTURE_END);
				GL11.glVertex3d(armorSymbolPosition + 7, 7, 0);
			}
			GL11.glEnd();

			fontRenderer.func_78276_b(armorFormat, armorSymbolPosition + 8, 0, 0xFFFFFFFF);
		}

		// Health text starts 9 units in from the left edge, past the 7-wide heart and a 2-unit
		// gap.
		fontRenderer.func_78276_b(healthFormat, -halfWidth + 9, 0, 0xFFFFFFFF);

		GlStateManager.func_179145_e();
		GlStateManager.func_179084_k();
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

		GlStateManager.func_179121_F();
	}

	/**
	 * A client player for whom func_184812_l_ is true gets a fixed marker string instead of a
	 * number.
	 */
	private static String formatHealth(EntityLivingBase entity) {
		if (entity instanceof AbstractClientPlayer) {
			if (((AbstractClientPlayer) entity).func_184812_l_()) {
				return "§b§lGM";
			}
		}

		// Health is halved and clamped at zero before formatting; example: 15 gives 7.5, and a
		// negative value gives 0.0.
		return String.format(
				"%1$.1f",
				Math.max(
						entity.func_110143_aJ() / 2.0,
						0.0)
		);
	}

	private static String formatArmor(EntityLivingBase entity) {
		int armor = 0;

		// Null stacks and stacks whose item is not an ItemArmor add nothing. Example: values 3 and
		// 8 sum to 11, shown as 5.5.
		for (ItemStack stack : entity.func_184193_aE()) {
			if (stack != null && stack.func_77973_b() instanceof ItemArmor) {
				armor += ((ItemArmor)stack.func_77973_b()).field_77879_b;
			}
		}

		// A total of 0 returns null, so an entity with no armor shows only the health part.
		return armor > 0
				? String.format("%1$.1f", armor / 2.0)
				: null;
	}

	@SubscribeEvent
	public void renderNameHook(RenderLivingEvent.Pre event) {
		if (!Options.DAMAGE_INDICATORS.get()) {
			return;
		}

		// Hides the label on the local player while an inventory or creative container screen is
		// open.
		if(
				event.getEntity() instanceof EntityPlayerSP
						&& (Minecraft.func_71410_x().field_71462_r instanceof GuiInventory
						|| Minecraft.func_71410_x().field_71462_r instanceof GuiContainerCreative)
		) {
			return;
		}

		if(event.getEntity().func_82150_aj()) {
			return;
		}

		if(event.getEntity() instanceof EntityArmorStand) return;

		// Without a view entity there is no reference point for the distance check below.
		final Entity viewEntity = Minecraft.func_71410_x().func_175606_aa();
		if (viewEntity == null) {
			return;
		}

		final double dx = event.getEntity().field_70165_t - viewEntity.field_70165_t;
		final double dy = event.getEntity().field_70163_u - viewEntity.field_70163_u;
		final double dz = event.getEntity().field_70161_v - viewEntity.field_70161_v;
		double distanceSquared = dx * dx + dy * dy + dz * dz;
		// Comparing the squared distance with 14 squared avoids a square root; entities farther
		// than 14 units get no label.
		if (distanceSquared > 14.0 * 14.0) return;
		// scale matches the 0.025 factor used in renderDamageIndicator, so each font height times
		// 1.15 raises the label by about one text line in world units.
		double scale = 0.025f;
		double yOffset = 0.5;
		if (event.getEntity() instanceof EntityPlayer) {
			// Other players get room for their name tag and scoreboard line
			if (event.getEntity() != Minecraft.func_71410_x().field_71439_g) {
				yOffset += Minecraft.func_71410_x().field_71466_p.field_78288_b * 1.15f * (float) scale;
				ModSentinel.watchInjection(1, "RenderPlayer: renderEntityName");
				Scoreboard scoreboard = ((EntityPlayer)event.getEntity()).func_96123_co();
				// A second line of room is added only when func_96539_a(2) returns an objective.
				ScoreObjective scoreObjective = scoreboard.func_96539_a(2);
				if (scoreObjective != null) {
					yOffset += Minecraft.func_71410_x().field_71466_p.field_78288_b * 1.15f * (float) scale;
				}
			}
		} else if (event.getEntity().func_145818_k_()) {
			yOffset += Minecraft.func_71410_x().field_71466_p.field_78288_b * 1.15f * (float) scale;
		}
		if (event.getEntity().func_70093_af()) yOffset -= 0.25;

		// The y position adds field_70131_O and the accumulated offset to the event's y, so the
		// label sits above the entity.
		renderDamageIndicator(
				formatHealth(event.getEntity()),
				formatArmor(event.getEntity()),
				event.getX(),
				event.getY() + event.getEntity().field_70131_O + yOffset,
				event.getZ()
		);
	}
}

package nge.shinseiki.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.TextElement;

/**
 * Picks a color by its red, green and blue parts. On closing it hands the color to its callback and goes back to
 * the screen that opened it.
 */
public class GuiColorPicker extends GuiFactory
{
	private static final String[] COMPONENTS = {"Red", "Green", "Blue"};

	private final ColorPicking callback;
	private final GuiScreen parentScreen;
	private int color;
	private TextElement preview;

	public GuiColorPicker(int color, ColorPicking callback)
	{
		// Drops the alpha byte, so the color handed back always lies between 0 and 0xFFFFFF.
		this.color = color & 0xFFFFFF;
		this.callback = callback;
		// Closing returns to whatever screen is open at construction, so the picker must be built
		// while its opener is still shown.
		this.parentScreen = Minecraft.func_71410_x().field_71462_r;
		this.createGui();
	}

	@Override
	protected void createGui()
	{
		this.setPadding(.05, .05, .1, .05);
		this.addText(new Positioning().center()).setText("Pick a Color", 10526880);
		this.addBlank(new Positioning().breakRow().absoluteHeight(6));
		for (int i = 0; i < COMPONENTS.length; i++)
		{
			// Red is the highest byte of the color, blue the lowest
			final int shift = 16 - 8 * i;
			final String component = COMPONENTS[i];
			// Clears the component's byte and then ORs in the truncated slider value. For example,
			// green 0x40 at shift 8 turns 0x123456 into 0x124056.
			this.addSlider(0, 255, (this.color >> shift) & 0xFF, (slider, value) -> component + ": " + (int) (float) value,
					(slider, value) -> this.setColor(this.color & ~(0xFF << shift) | (int) (float) value << shift),
					new Positioning().center().relativeWidth(60).absoluteHeight(20));
			this.addBlank(new Positioning().breakRow().absoluteHeight(5));
		}
		this.preview = this.addText(new Positioning().center());
		// Must come after the preview exists, because setColor writes into it.
		this.setColor(this.color);
		this.addButton(button -> this.closeGui(), new Positioning().center().alignBottom().relativeWidth(30).absoluteHeight(20))
				.getButton().field_146126_j = "Done";
	}

	private void setColor(int color)
	{
		this.color = color;
		this.preview.setText(String.format("Color: #%06X", color), color);
	}

	@Override
	protected void closeGui()
	{
		// The callback gets the color before the parent screen is shown again.
		this.callback.onPickColor(this.color);
		this.field_146297_k.func_147108_a(this.parentScreen);
	}
}

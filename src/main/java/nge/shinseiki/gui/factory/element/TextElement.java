/*
 * A text element that ignores its positioning's sizes. Each layout measures the caption with the
 * client's font, giving the caption's pixel width and one line's height.
 */
package nge.shinseiki.gui.factory.element;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import nge.shinseiki.gui.factory.Positioning;

/**
 * A line of text in a color; it takes the font's size.
 */
public class TextElement extends BaseElement
{
	/**
	 * Starts empty rather than null, so a layout run before setText measures a width of zero.
	 */
	private String caption = "";
	private int color;

	public TextElement(Positioning positioning)
	{
		super(positioning, 0, 0);
	}

	@Override
	public void fixDimensions(int screenWidth, int screenHeight)
	{
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		// The caption is measured only here, so a caption changed later takes its new width at the
		// next layout.
		this.setDimensions(fontRenderer.func_78256_a(this.caption), fontRenderer.field_78288_b);
	}

	public void setText(String caption, int color)
	{
		this.caption = caption;
		this.color = color;
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
	}

	public String getCaption()
	{
		return this.caption;
	}

	public int getColor()
	{
		return this.color;
	}
}

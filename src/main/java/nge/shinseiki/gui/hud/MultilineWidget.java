/*
 * A HUD widget that draws its lines top to bottom in one color, inside a 2-pixel margin. The
 * constructor measures the pixel box once from the text; onResize converts it to thousandths of
 * the scaled screen before Widget clamps the position. The owner may overwrite array entries, but
 * the box is never re-measured.
 */
package nge.shinseiki.gui.hud;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;

/**
 * Lines of text in one color, sized by the text given at creation. Its owner writes the lines in place.
 */
public class MultilineWidget extends Widget
{
	private final String[] text;
	private final int color;
	private final int pixelWidth, pixelHeight;

	public MultilineWidget(String name, int x, int y, String[] text, int color, Function<Boolean, Boolean> visibilityCheck)
	{
		super(name, visibilityCheck);
		this.text = text;
		this.color = color;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		int widest = 0;
		for (String line : text)
		{
			widest = Math.max(widest, fontRenderer.func_78256_a(line));
		}
		// A 2-pixel margin on each side; for example, a widest line of 50 pixels gives 54.
		this.pixelWidth = widest + 4;
		// For example, 3 lines at a line height of 9 give 3 * 9 + 4 = 31 pixels.
		this.pixelHeight = text.length * fontRenderer.field_78288_b + 4;
		this.positionX = x;
		this.positionY = y;
		// Called here so the starting position is clamped to the screen straight away.
		this.onResize();
	}

	@Override
	public void render(ScaledResolution scaledResolution)
	{
		// Converts thousandths to pixels; for example, x 500 on a 320-pixel-wide scaled screen
		// gives 160.
		int posX = (int) (this.positionX * scaledResolution.func_78326_a() / 1000d);
		int posY = (int) (this.positionY * scaledResolution.func_78328_b() / 1000d);
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		for (int i = 0; i < this.text.length; i++)
		{
			fontRenderer.func_78276_b(this.text[i], posX + 2, posY + 2 + i * fontRenderer.field_78288_b, this.color);
		}
	}

	@Override
	public void onResize()
	{
		ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x());
		// Integer division truncates; for example, 54 pixels on a 320-pixel-wide screen gives 1000
		// * 54 / 320 = 168.
		this.width = 1000 * this.pixelWidth / scaledResolution.func_78326_a();
		this.height = 1000 * this.pixelHeight / scaledResolution.func_78328_b();
		// Runs after width and height are set, so the clamp uses the new size.
		super.onResize();
	}

	public String[] getText()
	{
		return this.text;
	}
}

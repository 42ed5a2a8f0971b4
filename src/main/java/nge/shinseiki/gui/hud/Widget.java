package nge.shinseiki.gui.hud;

import java.util.function.Function;

import net.minecraft.client.gui.ScaledResolution;

/**
 * A HUD element. Position and size are kept in thousandths of the scaled screen; the visibility check takes the
 * editor flag.
 */
public abstract class Widget
{
	private final String name;
	private boolean enabled = true;
	protected Function<Boolean, Boolean> visibilityCheck;
	protected int positionX, positionY, width, height;

	protected Widget(String name, Function<Boolean, Boolean> visibilityCheck)
	{
		this.name = name;
		this.visibilityCheck = visibilityCheck;
	}

	public abstract void render(ScaledResolution scaledResolution);

	/**
	 * Reacts to a new screen size, after a subclass has set width and height.
	 */
	public void onResize()
	{
		this.updateAlignments();
	}

	/**
	 * Keeps the widget on the screen, e.g. x 1000 puts it at the right edge.
	 */
	public void updateAlignments()
	{
		this.positionX = Math.max(0, Math.min(this.positionX, 1000 - this.width));
		this.positionY = Math.max(0, Math.min(this.positionY, 1000 - this.height));
	}

	public void toggleEnabledState()
	{
		this.enabled = !this.enabled;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public String getName()
	{
		return this.name;
	}
}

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
	/** The position asked for, and the one it was last kept on the screen at. */
	private int askedX, askedY, placedX = Integer.MIN_VALUE, placedY = Integer.MIN_VALUE;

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
	 * Keeps the widget on the screen, e.g. x 1000 puts it at the right edge. A position written since the last call
	 * is the one asked for; each call places the widget from the asked position, so a resize does not move it for good.
	 */
	public void updateAlignments()
	{
		// placedX starts at MIN_VALUE, so the first call always adopts the current position as the
		// asked one.
		if (this.positionX != this.placedX)
		{
			this.askedX = this.positionX;
		}
		if (this.positionY != this.placedY)
		{
			this.askedY = this.positionY;
		}
		// Clamps to the screen; asking for x 1000 with width 234 places the widget at 766. A
		// widget wider than the screen goes to 0.
		this.positionX = this.placedX = Math.max(0, Math.min(this.askedX, 1000 - this.width));
		this.positionY = this.placedY = Math.max(0, Math.min(this.askedY, 1000 - this.height));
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

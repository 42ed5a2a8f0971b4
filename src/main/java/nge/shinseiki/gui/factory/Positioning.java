package nge.shinseiki.gui.factory;

/**
 * Describes where GuiFactory places an element and how large it is. Relative widths are percent of the screen's
 * width, absolute sizes are pixels.
 */
public class Positioning
{
	/**
	 * Everything starts false or 0. Calls chain on the same mutable object rather than on copies.
	 */
	private boolean centered, breakingRow, rightAligned, bottomAligned;
	private int relativeWidth, absoluteWidth, absoluteHeight;

	/**
	 * Centres the element; like every centred element, it ends its row.
	 */
	public Positioning center()
	{
		this.centered = true;
		this.breakingRow = true;
		return this;
	}

	public Positioning breakRow()
	{
		this.breakingRow = true;
		return this;
	}

	public Positioning alignRight()
	{
		this.rightAligned = true;
		return this;
	}

	public Positioning alignBottom()
	{
		this.bottomAligned = true;
		return this;
	}

	public Positioning relativeWidth(int percent)
	{
		this.relativeWidth = percent;
		return this;
	}

	public Positioning absoluteWidth(int pixels)
	{
		this.absoluteWidth = pixels;
		return this;
	}

	public Positioning absoluteHeight(int pixels)
	{
		this.absoluteHeight = pixels;
		return this;
	}

	public boolean isCentered()
	{
		return this.centered;
	}

	public boolean isBreakingRow()
	{
		return this.breakingRow;
	}

	public boolean isRightAligned()
	{
		return this.rightAligned;
	}

	public boolean isBottomAligned()
	{
		return this.bottomAligned;
	}

	/**
	 * @param screenWidth The width of the screen in pixels
	 * @return The width in pixels: the relative width if one is set, else the absolute one
	 */
	public int getWidth(int screenWidth)
	{
		// A relative width wins whenever it is above 0. Integer division floors, so 60 percent of
		// 427 gives 256.
		return this.relativeWidth > 0 ? screenWidth * this.relativeWidth / 100 : this.absoluteWidth;
	}

	/**
	 * @return The height in pixels
	 */
	public int getHeight()
	{
		// Height is always absolute; there is no relative height.
		return this.absoluteHeight;
	}
}

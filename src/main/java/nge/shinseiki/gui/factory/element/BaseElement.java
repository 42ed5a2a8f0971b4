package nge.shinseiki.gui.factory.element;

import nge.shinseiki.gui.factory.Positioning;

/**
 * An element of a GuiFactory. A plain BaseElement is a blank: it has no size and moves the layout cursor only by
 * the buffer that its positioning gives. Other elements take their size from their positioning.
 */
public class BaseElement
{
	private final Positioning positioning;
	private int width, height;
	private int horizontalBuffer, verticalBuffer;
	private int fixedX, fixedY;

	public BaseElement(Positioning positioning, int width, int height)
	{
		this.positioning = positioning;
		this.width = width;
		this.height = height;
	}

	public void fixDimensions(int screenWidth, int screenHeight)
	{
		// This is an exact class test, so any subclass, even one that adds no size, takes the else
		// branch. A blank keeps its constructed width and height and turns its positioning into
		// buffers.
		if (this.getClass() == BaseElement.class)
		{
			this.horizontalBuffer = this.positioning.getWidth(screenWidth);
			this.verticalBuffer = this.positioning.getHeight();
		}
		else
		{
			this.setDimensions(this.positioning.getWidth(screenWidth), this.positioning.getHeight());
		}
	}

	/**
	 * Subclasses override this to move their game control too, using a size that fixDimensions
	 * must already have set.
	 */
	public void fixPosition(int x, int y)
	{
		this.fixedX = x;
		this.fixedY = y;
	}

	protected void setDimensions(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public Positioning getPositioning()
	{
		return this.positioning;
	}

	public int getWidth()
	{
		return this.width;
	}

	public int getHeight()
	{
		return this.height;
	}

	public int getHorizontalBuffer()
	{
		return this.horizontalBuffer;
	}

	public int getVerticalBuffer()
	{
		return this.verticalBuffer;
	}

	public int getFixedX()
	{
		return this.fixedX;
	}

	public int getFixedY()
	{
		return this.fixedY;
	}
}

/*
 * A GuiFactory button that wraps a GuiButton created with zero position and size. fixPosition
 * copies the laid-out position, and the size fixed earlier by fixDimensions, onto that GuiButton.
 */
package nge.shinseiki.gui.factory.element;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiButton;

import nge.shinseiki.gui.factory.Positioning;

/**
 * A button whose id is its index among the GuiFactory's buttons; a click hands the element to its listener.
 */
public class ButtonElement extends BaseElement
{
	private final GuiButton button;
	private final Consumer<ButtonElement> buttonListener;
	/**
	 * Free slot for the owning screen. GuiOptions stores here the Option or Widget that the button
	 * switches.
	 */
	private Object metadata;

	public ButtonElement(int id, Consumer<ButtonElement> buttonListener, Positioning positioning)
	{
		super(positioning, 0, 0);
		this.button = new GuiButton(id, 0, 0, 0, 0, "");
		this.buttonListener = buttonListener;
	}

	@Override
	public void fixPosition(int x, int y)
	{
		super.fixPosition(x, y);
		this.button.field_146128_h = x;
		this.button.field_146129_i = y;
		// Width and height come from the earlier fixDimensions call; if that has not run, the
		// button keeps a zero size.
		this.button.field_146120_f = this.getWidth();
		this.button.field_146121_g = this.getHeight();
	}

	public GuiButton getButton()
	{
		return this.button;
	}

	public Consumer<ButtonElement> getButtonListener()
	{
		return this.buttonListener;
	}

	public Object getMetadata()
	{
		return this.metadata;
	}

	public void setMetadata(Object metadata)
	{
		this.metadata = metadata;
	}
}

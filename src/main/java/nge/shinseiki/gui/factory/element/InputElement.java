/*
 * A text-field element. fixPosition only rewrites the bounds of the single GuiTextField built in
 * the constructor and never replaces it, so its content and settings carry over from one layout to
 * the next.
 */
package nge.shinseiki.gui.factory.element;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiTextField;

import nge.shinseiki.gui.factory.Positioning;

/**
 * A text field; it keeps its text and settings across layouts.
 */
public class InputElement extends BaseElement
{
	private final GuiTextField textField;

	public InputElement(Positioning positioning)
	{
		super(positioning, 0, 0);
		// The field is created with id 0 and zero bounds, using the client's font renderer; real
		// bounds arrive in fixPosition.
		this.textField = new GuiTextField(0, Minecraft.func_71410_x().field_71466_p, 0, 0, 0, 0);
	}

	@Override
	public void fixPosition(int x, int y)
	{
		super.fixPosition(x, y);
		this.textField.field_146209_f = x;
		this.textField.field_146210_g = y;
		this.textField.field_146218_h = this.getWidth();
		this.textField.field_146219_i = this.getHeight();
	}

	public GuiTextField getTextField()
	{
		return this.textField;
	}
}

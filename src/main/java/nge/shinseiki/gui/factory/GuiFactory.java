package nge.shinseiki.gui.factory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.factory.element.BaseElement;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.gui.factory.element.InputElement;
import nge.shinseiki.gui.factory.element.SliderElement;
import nge.shinseiki.gui.factory.element.TextElement;

import org.lwjgl.input.Keyboard;

/**
 * Base abstract class to hold a GUI that will self position and does not use strange origins like in
 * vanilla slot container based UIs.
 */
public abstract class GuiFactory extends GuiScreen
{
	/**
	 * Stores the elements in a list
	 */
	private final List<BaseElement>   elements;
	private final List<TextElement>   textElements;
	private final List<InputElement>  inputElements;
	private final List<ButtonElement> buttonElements;
	/**
	 * Padding that is embedded in the four spaces of this gui
	 */
	private double paddingTop, paddingLeft, paddingBottom, paddingRight;

	protected GuiFactory()
	{
		this.elements = new LinkedList<>();
		this.textElements = new LinkedList<>();
		this.inputElements = new LinkedList<>();
		// Buttons live in an ArrayList because clicks look them up by index; the other lists are
		// only iterated.
		this.buttonElements = new ArrayList<>();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The background is drawn first; text and inputs come next, and the superclass draws
		// buttons last, on top.
		this.func_146276_q_();

		// The text render is done first
		for (TextElement element : this.textElements)
		{
			if (element.getPositioning().isCentered())
			{
				// Centred text is placed at half the screen width, not at its fixed x.
				func_73732_a(field_146289_q, element.getCaption(), field_146294_l / 2, element.getFixedY(), element.getColor());
			}
			else
			{
				//noinspection SuspiciousNameCombination
				func_73731_b(field_146289_q, element.getCaption(), element.getFixedX(), element.getFixedY(), element.getColor());
			}
		}

		// Draw all inputs if applicable
		for (InputElement element : this.inputElements)
		{
			element.getTextField().func_146194_f();
		}

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		super.func_73869_a(typedChar, keyCode);

		// closeGui is used so subclasses can return to an ancestor instead of closing.
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			this.closeGui();
		}

		// Every text field receives the key, since each field tracks its own focus.
		for (InputElement element : this.inputElements)
		{
			element.getTextField().func_146201_a(typedChar, keyCode);
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);

		for (InputElement element : this.inputElements)
		{
			element.getTextField().func_146192_a(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	protected void func_146284_a(final GuiButton button) throws IOException
	{
		// The button id is its index in buttonElements, assigned in addButton, so the bounds check
		// keeps foreign or stale ids from indexing past the list. Disabled buttons are ignored.
		if (button.field_146124_l && button.field_146127_k < this.buttonElements.size() && button.field_146127_k >= 0)
		{
			ButtonElement element = this.buttonElements.get(button.field_146127_k);
			element.getButtonListener().accept(element);
		}
	}

	/**
	 * After this method is called, the x,y, width, and height of the underlying elements are fixed to the gui.
	 */
	@Override
	public void func_73866_w_()
	{
		// Layout is rebuilt from scratch on every init or resize, so the old button list must be
		// cleared to avoid duplicates.
		this.field_146292_n.clear();

		// Compute padding and cursors from padding
		int[] padding = {
				(int) (field_146295_m * this.paddingTop), (int) (field_146294_l * this.paddingLeft),
				(int) (field_146295_m * this.paddingBottom), (int) (field_146294_l * this.paddingRight)
		};
		// Four x cursors, one per corner: index is 2 for bottom plus 1 for right. With width 400
		// and 5% side padding they start at 20, 380, 20, 380.
		int[] xCursorsDefault = {
				padding[1], field_146294_l - padding[3], // Top {Default, Reversed}
				padding[1], field_146294_l - padding[3] // Bottom {Default, Reversed}
		};
		int[] xCursors = xCursorsDefault.clone();
		// Two y cursors: top rows grow downward from the top padding, bottom rows grow upward from
		// height minus bottom padding.
		int[] yCursors = {
				padding[0], field_146295_m - padding[2] // Y cursor {Normal, Reversed}
		};

		// Loop through elements and position them. Adjust the cursors accordingly
		for (BaseElement element : this.elements)
		{
			// Position and dimensions needs to be fixed first (Positions depends on width and height of the element)
			Positioning positioning = element.getPositioning();

			// Accessors for the cursors
			int cursorX = (positioning.isBottomAligned() ? 2 : 0) + (positioning.isRightAligned() ? 1 : 0);
			int cursorY = positioning.isBottomAligned() ? 1 : 0;
			int directionY = positioning.isBottomAligned() ? -1 : 1;

			// Assign dimensions
			element.fixDimensions(field_146294_l, field_146295_m);

			// Right alignment needs to be moved to the right by offset
			if (positioning.isRightAligned())
			{
				// A right-aligned element is placed at its left edge, so the cursor first moves
				// left by its width.
				xCursors[cursorX] -= element.getWidth();
			}

			// Do not center text elements, but treat them normally
			if (positioning.isCentered() && !(element instanceof TextElement))
			{
				// Centred elements ignore the x cursor but still use and advance the y cursor.
				element.fixPosition(field_146294_l / 2 - element.getWidth() / 2, yCursors[cursorY]);
			}
			else
			{
				element.fixPosition(xCursors[cursorX], yCursors[cursorY]);
			}

			// Right alignment needs to seek leftward once the buffer is added
			if (!positioning.isRightAligned())
			{
				// Left-aligned elements advance rightward by width plus buffer; right-aligned ones
				// have already moved by their width and now step left only by the buffer.
				xCursors[cursorX] += element.getHorizontalBuffer() + element.getWidth();
			}
			else
			{
				xCursors[cursorX] -= element.getHorizontalBuffer();
			}

			if (positioning.isBreakingRow())
			{
				// A row break resets only this corner's x cursor and moves its y cursor by the
				// element's height plus buffer, downward for top rows and upward for bottom ones.
				xCursors[cursorX] = xCursorsDefault[cursorX];
				// Only the breaking element's height counts, so a row is as tall as its last
				// element.
				yCursors[cursorY] += (element.getVerticalBuffer() + element.getHeight()) * directionY;
			}

			// Post add buttons and sliders if applicable
			if (element instanceof ButtonElement)
			{
				// Buttons and sliders are registered only after fixPosition, so they are added
				// with their final coordinates.
				super.func_189646_b(((ButtonElement) element).getButton());
			}
			if (element instanceof SliderElement)
			{
				super.func_189646_b(((SliderElement) element).getSlider());
			}
		}

		// Key repeat is enabled for text input while open and switched off again in func_146281_b
		// when the screen closes.
		Keyboard.enableRepeatEvents(true);
	}

	@Override
	public void func_73876_c()
	{
		for (InputElement input : this.inputElements)
		{
			input.getTextField().func_146178_a();
		}
	}

	@Override
	public void func_146281_b()
	{
		Keyboard.enableRepeatEvents(false);
	}

	/**
	 * Creates the gui's elements if applicable.
	 */
	protected abstract void createGui();

	/**
	 * Called when escape is pressed. This may also be called manually to get rid of the GUI.
	 */
	protected void closeGui()
	{
		this.field_146297_k.func_147108_a(null);
	}

	/**
	 * Sets the gui padding percentages. Each value in this list corresponds to a padding percentage in a spatial
	 * direction.
	 *
	 * @param percentTop    Top padding percentage [0.0, 1.0]
	 * @param percentLeft   Left padding percentage [0.0, 1.0]
	 * @param percentBottom Bottom padding percentage [0.0, 1.0]
	 * @param percentRight  Right padding percentage [0.0, 1.0]
	 */
	protected void setPadding(
			double percentTop,
			double percentLeft,
			double percentBottom,
			double percentRight)
	{
		this.paddingTop = percentTop;
		this.paddingLeft = percentLeft;
		this.paddingBottom = percentBottom;
		this.paddingRight = percentRight;
	}

	/**
	 * Adds a blank space buffer to this gui. An empty element with the given positioning is added to the element
	 * list.
	 *
	 * @param positioning The positions to shift the blank by
	 */
	protected void addBlank(Positioning positioning)
	{
		// A blank has zero size, so it moves the cursor only by its buffer from positioning.
		this.elements.add(new BaseElement(positioning, 0, 0));
	}

	/**
	 * Adds a text element to the gui.
	 *
	 * @param positioning The positioning to place the new element by
	 */
	protected TextElement addText(Positioning positioning)
	{
		TextElement element = new TextElement(positioning);
		this.elements.add(element);
		this.textElements.add(element);
		return element;
	}

	/**
	 * Adds a text input field to this gui.
	 *
	 * @param positioning The positioning of the associated text field
	 */
	protected InputElement addInput(Positioning positioning)
	{
		InputElement element = new InputElement(positioning);
		this.elements.add(element);
		this.inputElements.add(element);
		return element;
	}

	/**
	 * Adds a fixed button to this gui that calls the provided consumer once pressed.
	 *
	 * @param buttonListener The callback triggered once the gui button is pressed
	 * @param positioning    The positioning of where to place the button
	 */
	protected ButtonElement addButton(Consumer<ButtonElement> buttonListener, Positioning positioning)
	{
		// The id equals the list size before adding, so ids run 0, 1, 2... and match the list
		// index used by the click handler.
		ButtonElement element = new ButtonElement(this.buttonElements.size(), buttonListener, positioning);
		this.elements.add(element);
		this.buttonElements.add(element);
		return element;
	}

	/**
	 * Adds a fixed float slider to the gui
	 *
	 * @param min        Minimum float value
	 * @param max        Max float value
	 * @param def        Floating-point default value
	 * @param formatter  A function that takes in a slider and value to give back a printable text
	 * @param responder  Responder to change a float value when changed
	 * @param positioning The positioning of the slider gui
	 * @return A slider element that wraps the underlaying slider
	 */
	protected SliderElement addSlider(float min, float max, float def, BiFunction<SliderElement, Float, String> formatter, BiConsumer<SliderElement, Float> responder, Positioning positioning)
	{
		SliderElement element = new SliderElement(min, max, def, formatter, responder, positioning);
		this.elements.add(element);
		return element;
	}

}

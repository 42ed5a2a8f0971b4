package nge.shinseiki.gui;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.util.Tuple;

/**
 * Simple bare bones button pagination library
 */
public abstract class GuiButtonPagination extends GuiFactory implements Consumer<ButtonElement>
{
	/**
	 * The number of buttons to produce per page. NOTE: This should be in INCREMENTS OF 3 otherwise the buttons will
	 * not form correctly.
	 */
	protected static final int MAX_BUTTONS_PER_PAGE = 18;
	/** The ancestor GUI that was opened previous to this one */
	private final GuiScreen        ancestor;
	/** The parent to this GUI Pagination. (Could be previous pagination or null) */
	private final GuiButtonPagination parent;
	/** List of all produced buttons */
	private final List<ButtonElement> producedButtons;
	/** The starting counter for which to index the buttons with */
	protected final int start;
	/** The button counter */
	private        int buttonCounter;

	/** Button elements coming from the superclass */
	private ButtonElement nextPage;
	private ButtonElement leavePagination;
	private ButtonElement prevPage;

	/**
	 * Constructs a GUI button pagination
	 *
	 * @param ancestor The ancestor that opened this gui. If null, the close button will be replaced with Close
	 * @param parent   The parent that leads directly to this gui. If null, the prev button will be deactivated
	 * @param start    The starting counter for where to index the buttons with
	 */
	protected GuiButtonPagination(GuiScreen ancestor, GuiButtonPagination parent, int start)
	{
		this.ancestor = ancestor;
		this.parent = parent;
		this.start = start;
		this.producedButtons = new LinkedList<>();
	}

	@Override
	public void accept(ButtonElement buttonElement)
	{
		if (buttonElement == nextPage)
		{
			// The new page gets this page as its parent so its previous button can return here,
			// and the same ancestor so its back button still leaves the whole pagination.
			openNextPage(this.ancestor, this);
		}
		else if (buttonElement == prevPage)
		{
			// Goes back to the page that opened this one; on the first page parent is null, which
			// is why the button is disabled in that case.
			this.field_146297_k.func_147108_a(this.parent);
		}
		else if (buttonElement == leavePagination)
		{
			this.field_146297_k.func_147108_a(this.ancestor);
		}
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		// Checked every tick rather than once in createGui, so the next button becomes enabled as
		// soon as hasNextPage turns true.
		nextPage.getButton().field_146124_l = this.hasNextPage();
	}

	@Override
	protected void createGui()
	{
		// createGui may run more than once; clearing keeps the produced list from holding buttons
		// of earlier runs, and the counter starts each run's rows afresh.
		this.producedButtons.clear();
		this.buttonCounter = 0;
		this.setPadding(.05, .05, .1, .05);
		List<Tuple<String, Object>> buttonEntries = this.produceButtons(this.start);
		for (Tuple<String, Object> buttonEntry : buttonEntries)
		{
			Positioning pos = new Positioning().relativeWidth(27).absoluteHeight(20);
			// The counter is pre-incremented, so every third button (3, 6, 9...) ends its row,
			// giving three 27%-wide buttons per row.
			if (++this.buttonCounter % 3 == 0)
			{
				pos.breakRow();
			}
			ButtonElement button = this.addButton(this, pos);
			button.getButton().field_146126_j = buttonEntry.getFirst();
			button.setMetadata(buttonEntry.getSecond());
			this.producedButtons.add(button);

			// Add padding blanks if row does not break
			if (this.buttonCounter % 3 != 0)
			{
				this.addBlank(new Positioning().relativeWidth(3));
			}

		}

		// The three footer buttons are added after the entries and bottom-aligned, so they fill
		// the bottom row from the left regardless of how many entries were produced.
		this.prevPage = this.addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
		this.prevPage.getButton().field_146126_j = "<<<";
		this.prevPage.getButton().field_146124_l = this.parent != null;
		this.addBlank(new Positioning().alignBottom().relativeWidth(3));

		this.leavePagination = this.addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
		// Without an ancestor, closeGui falls back to the base close, so the label reads Close
		// instead of Back.
		this.leavePagination.getButton().field_146126_j = this.ancestor == null ? "Close" : "Back";
		this.addBlank(new Positioning().alignBottom().relativeWidth(3));

		this.nextPage = this.addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
		this.nextPage.getButton().field_146126_j = ">>>";
		// Disabled at creation; the tick update sets the real state, so it stays unclickable until
		// then.
		this.nextPage.getButton().field_146124_l = false;
	}

	@Override
	protected void closeGui()
	{
		if (this.ancestor != null)
		{
			this.field_146297_k.func_147108_a(this.ancestor);
		}
		else
		{
			super.closeGui();
		}
	}

	/**
	 * Opens up the next page in line for this gui to <i>ancestor</i>
	 *
	 * @param ancestor The ancestor that opened this gui. If null, the close button will be replaced with Close
	 * @param parent   The parent that leads directly to this gui. If null, the prev button will be deactivated
	 */
	protected abstract void openNextPage(GuiScreen ancestor, GuiButtonPagination parent);

	/**
	 * @return True only if there is a next page for this GUI pagination
	 */
	protected abstract boolean hasNextPage();

	/**
	 * @param start The starting point to index the buttons with
	 * @return A list of button names and their constructed objects to pass into a generated button
	 *
	 * @see GuiButtonPagination#MAX_BUTTONS_PER_PAGE
	 */
	protected abstract List<Tuple<String, Object>> produceButtons(int start);

	/**
	 * @return An immutable list of the produced buttons for this pagination
	 */
	protected List<ButtonElement> getProducedButtons()
	{
		// Callers get a read-only view; the list itself is still cleared and refilled by
		// createGui.
		return Collections.unmodifiableList(this.producedButtons);
	}
}

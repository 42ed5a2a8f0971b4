/*
 * A paged screen that lists every Option and then every registered widget, showing
 * MAX_BUTTONS_PER_PAGE entries per page from start. produceButtons pairs each entry with its
 * label. accept reads the entry back from the clicked button's metadata, switches it and relabels
 * the button. Each update sets the buttons of BoundOption entries from isStateBound. The next page
 * is a new GuiOptions at start plus the page size.
 */
package nge.shinseiki.modules.config;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.GuiButtonPagination;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.gui.hud.Widget;
import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.modules.config.option.BoundOption;
import nge.shinseiki.modules.config.option.Option;
import nge.shinseiki.util.Tuple;

/**
 * One button per option and per HUD widget; a click switches it. An option bound by its parent can't be switched.
 */
public class GuiOptions extends GuiButtonPagination {
	public GuiOptions(GuiScreen ancestor, GuiButtonPagination parent, int start) {
		super(ancestor, parent, start);
		createGui();
	}

	/**
	 * Rebuilt on every call, so paging sees widgets registered since the screen opened. Options
	 * always come first.
	 */
	private static List<Object> entries() {
		List<Object> entries = new ArrayList<>(Options.ALL);
		entries.addAll(WidgetManager.getWidgets());
		return entries;
	}

	private static String label(Object entry) {
		if (entry instanceof Widget) {
			Widget widget = (Widget) entry;
			return widget.getName() + ": " + (widget.isEnabled() ? "On" : "Off");
		}
		// Options supply their label through toString.
		return entry.toString();
	}

	@Override
	public void accept(ButtonElement buttonElement) {
		super.accept(buttonElement);
		Object entry = buttonElement.getMetadata();
		if (entry instanceof Option) {
			((Option) entry).toggle();
		} else if (entry instanceof Widget) {
			((Widget) entry).toggleEnabledState();
		} else {
			// Metadata that is neither an Option nor a Widget leaves the caption as it is.
			return;
		}
		// The caption is rewritten after the switch, so it shows the new state.
		buttonElement.getButton().field_146126_j = label(entry);
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		for (ButtonElement button : getProducedButtons()) {
			if (button.getMetadata() instanceof BoundOption) {
				// Re-evaluated on every update, so the button follows its option's bound state as
				// soon as that state changes.
				button.getButton().field_146124_l = !((BoundOption) button.getMetadata()).isStateBound();
			}
		}
	}

	@Override
	protected void createGui() {
		addText(new Positioning().center()).setText("ShinSeiki Options", 10526880);
		addBlank(new Positioning().breakRow().absoluteHeight(6));
		// The title and spacer are added before the paged buttons, so they sit above them.
		super.createGui();
	}

	@Override
	protected void openNextPage(GuiScreen ancestor, GuiButtonPagination parent) {
		field_146297_k.func_147108_a(new GuiOptions(ancestor, parent, start + MAX_BUTTONS_PER_PAGE));
	}

	@Override
	protected boolean hasNextPage() {
		// For example, with a page size of P, the first page (start 0) has a next page only when
		// there are more than P entries.
		return entries().size() > start + MAX_BUTTONS_PER_PAGE;
	}

	@Override
	protected List<Tuple<String, Object>> produceButtons(int start) {
		List<Object> entries = entries();
		List<Tuple<String, Object>> buttons = new LinkedList<>();
		// Both bounds are clamped to the list size: a start past the end gives an empty page, and
		// the last page stops at the final entry.
		for (Object entry : entries.subList(Math.min(start, entries.size()), Math.min(start + MAX_BUTTONS_PER_PAGE, entries.size()))) {
			buttons.add(Tuple.of(label(entry), entry));
		}
		return buttons;
	}
}

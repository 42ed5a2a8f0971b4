package nge.shinseiki.gui.hud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.ScaledResolution;

import nge.shinseiki.modules.config.Options;

/**
 * Draws the registered widgets every frame.
 */
public final class WidgetManager
{
	private static final List<Widget> WIDGETS = new ArrayList<>();
	/**
	 * Both start at 0, so the first render always resizes every widget.
	 */
	private static int lastWidth, lastHeight;

	public static void registerWidget(Widget widget)
	{
		WIDGETS.add(widget);
	}

	public static List<Widget> getWidgets()
	{
		return Collections.unmodifiableList(WIDGETS);
	}

	/**
	 * Resizes the widgets when the scaled screen changes, then draws each enabled one whose check passes, none while
	 * the HUD is hidden.
	 */
	public static void render(ScaledResolution scaledResolution)
	{
		if (scaledResolution.func_78326_a() != lastWidth || scaledResolution.func_78328_b() != lastHeight)
		{
			lastWidth = scaledResolution.func_78326_a();
			lastHeight = scaledResolution.func_78328_b();
			// Resizing also happens while the HUD is hidden, so sizes are current when it shows
			// again.
			WIDGETS.forEach(Widget::onResize);
		}
		if (Options.HIDE_HUD.get())
		{
			return;
		}
		for (Widget widget : WIDGETS)
		{
			// false means not in the editor, so the check applies in full.
			if (widget.isEnabled() && widget.visibilityCheck.apply(false))
			{
				widget.render(scaledResolution);
			}
		}
	}

	private WidgetManager()
	{
	}
}

package nge.shinseiki.gui;

/**
 * Simple functional interface invoked by the GuiColorPicker that is passed in
 */
@FunctionalInterface
public interface ColorPicking
{
	/**
	 * Passed in internal color when GUI should close
	 *
	 * @param color The newly picked color
	 */
	void onPickColor(int color);

}

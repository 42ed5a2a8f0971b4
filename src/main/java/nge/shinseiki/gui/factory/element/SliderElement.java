package nge.shinseiki.gui.factory.element;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.client.gui.GuiSlider;

import nge.shinseiki.gui.factory.FloatResponder;
import nge.shinseiki.gui.factory.Positioning;

/**
 * A float slider. Its id is negative, so that a click on it is never taken for a button of the GuiFactory.
 */
public class SliderElement extends BaseElement
{
	private final GuiSlider slider;

	public SliderElement(float min, float max, float def, BiFunction<SliderElement, Float, String> formatter, BiConsumer<SliderElement, Float> responder, Positioning positioning)
	{
		super(positioning, 0, 0);
		// The callbacks receive this element instead of an id, so callers need no lookup.
		FloatResponder floatResponder = (id, value) -> responder.accept(this, value);
		// A negative id keeps slider events apart from the button ids, which start at 0.
		this.slider = new GuiSlider(floatResponder, -1, 0, 0, "", min, max, def, (id, name, value) -> formatter.apply(this, value));
	}

	@Override
	public void fixPosition(int x, int y)
	{
		super.fixPosition(x, y);
		this.slider.field_146128_h = x;
		this.slider.field_146129_i = y;
		this.slider.field_146120_f = this.getWidth();
		this.slider.field_146121_g = this.getHeight();
	}

	public GuiSlider getSlider()
	{
		return this.slider;
	}
}

package nge.shinseiki.gui.hud;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;

/**
 * Visibility checks for widgets; their argument is the editor flag.
 */
public final class WidgetVisibility
{
	/**
	 * @return A check that passes in the editor, or while the module is allowed and the condition holds
	 */
	public static Function<Boolean, Boolean> visibilityWithModuleAndCondition(Module module, BooleanSupplier condition)
	{
		// && binds tighter than ||, so the editor flag alone is enough. The module is checked on
		// every call, so the result follows its allowance at once.
		return editor -> editor || ShinSeikiMod.getMod().isModuleAllowed(module) && condition.getAsBoolean();
	}

	private WidgetVisibility()
	{
	}
}

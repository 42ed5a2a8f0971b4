/*
 * Narrows the vanilla responder so a lambda implements only the remaining abstract callback, the
 * float one; the boolean and string callbacks throw when called.
 */
package nge.shinseiki.gui.factory;

import net.minecraft.client.gui.GuiPageButtonList;

/**
 * Responder interface that only accepts float values
 */
@FunctionalInterface
public interface FloatResponder extends GuiPageButtonList.GuiResponder
{

	default void func_175321_a(
			int id,
			boolean value)
	{
		// Throwing instead of ignoring makes a boolean-valued control wired to this responder fail
		// at once.
		throw new UnsupportedOperationException("Float responder can not accept boolean values");
	}

	default void func_175319_a(
			int id,
			String value)
	{
		throw new UnsupportedOperationException("Float responder can not accept string values");
	}

}

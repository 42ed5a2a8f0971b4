/*
 * Treats the option as bound when the parent binding says so, and also whenever the mod reports
 * its module as not allowed.
 */
package nge.shinseiki.modules.config.option;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;

public class ModuleBoundOption extends BoundOption {
	private final Module module;

	public ModuleBoundOption(Option parent, OptionBinding bind, String name, boolean defaultState, Module module) {
		super(parent, bind, name, defaultState);

		this.module = module;
	}

	@Override
	public boolean isStateBound() {
		return super.isStateBound() || !ShinSeikiMod.getMod().isModuleAllowed(module);
	}
}

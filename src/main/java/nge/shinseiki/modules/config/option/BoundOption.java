/*
 * Makes an option's effective value depend on a parent option, according to an OptionBinding.
 * get() combines the parent's current value with this option's own stored state. isStateBound()
 * reports whether the parent's value currently pins or locks this option. Both methods read the
 * parent again on every call, so a change to the parent takes effect at once.
 */
package nge.shinseiki.modules.config.option;

public class BoundOption extends Option {
	private final OptionBinding binding;
	private final Option parentOption;

	public BoundOption(Option parent, OptionBinding bind, String name, boolean defaultState) {
		super(name, defaultState);
		binding = bind;
		parentOption = parent;
	}

	@Override
	public boolean get() {
		switch (binding) {
			case ENABLED_WHEN_PARENT_DISABLED:
				// Example: when the parent is off this returns true whatever the stored state is;
				// when the parent is on it falls back to the stored state.
				return !parentOption.get() || super.get();
			case DISABLED_WHEN_PARENT_DISABLED:
				return parentOption.get() && super.get();
			case ENABLED_WHEN_PARENT_ENABLED:
				return parentOption.get() || super.get();
			case DISABLED_WHEN_PARENT_ENABLED:
				return !parentOption.get() && super.get();
			case UNMODIFIABLE_WHEN_PARENT_DISABLED:
			case UNMODIFIABLE_WHEN_PARENT_ENABLED:
				return super.get(); // Just return whatever our state is
			default:
				throw new IllegalStateException("Invalid binding of option");
		}
	}

	/**
	 * Only the parent's value decides the result here; this option's own state plays no part.
	 */
	public boolean isStateBound() {
		switch (binding) {
			case ENABLED_WHEN_PARENT_DISABLED:
				return !parentOption.get();
			case DISABLED_WHEN_PARENT_DISABLED:
				return !parentOption.get();
			case ENABLED_WHEN_PARENT_ENABLED:
				return parentOption.get();
			case DISABLED_WHEN_PARENT_ENABLED:
				return parentOption.get();
			case UNMODIFIABLE_WHEN_PARENT_DISABLED:
				return !parentOption.get();
			case UNMODIFIABLE_WHEN_PARENT_ENABLED:
				return parentOption.get();
			default:
				throw new IllegalStateException("Invalid binding of option");
		}
	}

	public Option getParentOption() {
		return parentOption;
	}
}

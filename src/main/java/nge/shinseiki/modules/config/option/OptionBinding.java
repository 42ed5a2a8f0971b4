package nge.shinseiki.modules.config.option;

/**
 * The four ENABLED and DISABLED bindings force BoundOption.get() while the parent is in the named
 * state. The two UNMODIFIABLE ones only affect isStateBound().
 */
public enum OptionBinding {
	/**
	 * Disables an option if the parent is enabled.
	 */
	DISABLED_WHEN_PARENT_ENABLED,
	/**
	 * Enables an option if the parent is enabled.
	 */
	ENABLED_WHEN_PARENT_ENABLED,
	/**
	 * Disables an option if the parent is disabled.
	 */
	DISABLED_WHEN_PARENT_DISABLED,
	/**
	 * Enables an option if the parent is disabled.
	 */
	ENABLED_WHEN_PARENT_DISABLED,
	/**
	 * Disables modification of an option if the parent is enabled.
	 */
	UNMODIFIABLE_WHEN_PARENT_ENABLED,
	/**
	 * Disables modification of an option if the parent is disabled.
	 */
	UNMODIFIABLE_WHEN_PARENT_DISABLED;
}

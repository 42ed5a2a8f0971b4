package nge.shinseiki.modules.config.option;

import java.util.regex.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import nge.shinseiki.ShinSeikiMod;

/**
 * Lombok builds equals and hashCode from every field, mutable state and key included, so the hash
 * changes after load(), set() or a key override.
 */
@EqualsAndHashCode
public class Option {
	private static final Pattern ILLEGAL_IN_KEY = Pattern.compile("[^a-z]");

	protected boolean state;
	@Getter
	private final String name;
	@Getter
	private String key;
	private final boolean defaultState;

	/**
	 * Creates a new option.
	 *
	 * @param name         The option name.
	 * @param defaultState The default state of the option.
	 */
	public Option(String name, boolean defaultState) {
		this.name = name;
		// Keeps only the letters a to z, so "Damage Indicators 2" gives "damageindicators". Names
		// differing only in case, spaces or digits share a key.
		key = ILLEGAL_IN_KEY.matcher(name.toLowerCase()).replaceAll("");
		this.defaultState = defaultState;
	}

	/**
	 * Loads an option from the config file.
	 */
	public void load() {
		state = ShinSeikiMod
				.getModConfig()
				.getBoolean(key, "modConfig", defaultState, "Config option " + name);
	}

	public boolean get() {
		return state;
	}

	public void set(boolean state) {
		this.state = state;

		// get takes the category first, unlike getBoolean in load(). Both must use the same
		// category and key, or the saved value is never read back.
		ShinSeikiMod
				.getModConfig()
				.get("modConfig", key, defaultState)
				.set(state);

		// Saves on every call, so each toggle writes the config file.
		ShinSeikiMod.getModConfig().save();
	}

	public void toggle() {
		set(!state);
	}

	@Override
	public String toString() {
		return name + ": " + (state ? "On" : "Off");
	}

	/**
	 * Overrides the config key of this option. By default the key is
	 * derived from the option name.
	 *
	 * @param override the value to use as the base for the key
	 * @param prepend  true if the current key should be appended to the
	 *                 override
	 */
	protected void setKeyOverride(String override, boolean prepend) {
		// Run this before load() or set(), or the value is stored under the old key. With prepend
		// set, override "hud" on key "fps" gives "hudfps".
		this.key = prepend ? override + this.key : override;
	}
}

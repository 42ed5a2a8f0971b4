/*
 * Holds the thirteen options as shared constants. ALL is the list the mod loads in preInit and the
 * one GuiOptions shows, options first and in this order.
 */
package nge.shinseiki.modules.config;

import com.google.common.collect.ImmutableList;

import java.util.List;

import nge.shinseiki.modules.config.option.BoundOption;
import nge.shinseiki.modules.config.option.Option;
import nge.shinseiki.modules.config.option.OptionBinding;
import nge.shinseiki.modules.dropkey.DropkeyOption;

/**
 * The options that the modules read, switched in the options screen and kept in the mod's config.
 */
public final class Options {
	public static final Option ATTACK_BLING = new Option("Attack Bling", true);
	public static final Option AUTO_RECONNECT = new Option("Auto Reconnect", true);
	public static final Option DAMAGE_INDICATORS = new Option("Damage Indicators", true);
	public static final DropkeyOption DROP_KEY = new DropkeyOption();
	public static final Option GHOST_MODE = new Option("Ghost Mode", false);
	/**
	 * While this is on, WidgetManager.render returns before drawing any widget; it still handles
	 * resizes first.
	 */
	public static final Option HIDE_HUD = new Option("Hide HUD", false);
	public static final Option MACROS_ENABLED = new Option("Macros", true);
	/**
	 * Parent of the two bound options below. It is declared before them so it is already assigned
	 * when they are built.
	 */
	public static final Option NODUS_CHAT = new Option("Tabbed Chat", true);
	/** Anti-spam and infinite history work inside the tabbed chat only. */
	public static final Option ANTI_SPAM = new BoundOption(NODUS_CHAT, OptionBinding.DISABLED_WHEN_PARENT_DISABLED, "Anti Spam", true);
	public static final Option INFINITE_HISTORY = new BoundOption(NODUS_CHAT, OptionBinding.DISABLED_WHEN_PARENT_DISABLED, "Infinite History", false);
	public static final Option SHOW_PING = new Option("Show Ping", true);
	public static final Option INGAME_WAYPOINTS = new Option("Ingame Waypoints", true);
	public static final Option COMPASS_MARKERS = new Option("Compass Markers", false);

	/**
	 * An option left out of this list is neither loaded in preInit nor listed in GuiOptions.
	 * ImmutableList rejects null elements, which is why every constant must be declared above.
	 */
	public static final List<Option> ALL = ImmutableList.of(ATTACK_BLING, AUTO_RECONNECT, DAMAGE_INDICATORS, DROP_KEY,
			GHOST_MODE, HIDE_HUD, MACROS_ENABLED, NODUS_CHAT, ANTI_SPAM, INFINITE_HISTORY, SHOW_PING, INGAME_WAYPOINTS,
			COMPASS_MARKERS);

	private Options() {
	}
}

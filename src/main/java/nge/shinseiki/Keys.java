/*
 * Declares the mod's sixteen key bindings, all in one category, with default keys taken from
 * LWJGL's Keyboard codes, and gathers them in ALL. ShinSeikiMod.init registers each entry of ALL
 * with the client registry, while handlers elsewhere read the public constants directly;
 * ShinSeikiMod.onKeyInput, for example, checks OPTIONS.
 */
package nge.shinseiki;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * The mod's key bindings, in one category.
 */
public final class Keys {
    /**
     * Every binding below is filed under this one category string, so they appear together in the
     * game's controls screen.
     */
    private static final String CATEGORY = "ShinSeiki";

    public static final KeyBinding OPTIONS = new KeyBinding("Options", Keyboard.KEY_O, CATEGORY);
    public static final KeyBinding GAMMA_TOGGLE = new KeyBinding("Toggle gamma", Keyboard.KEY_G, CATEGORY);
    public static final KeyBinding INVENTORY_OVERLAY = new KeyBinding("Show inventory", Keyboard.KEY_I, CATEGORY);
    public static final KeyBinding MACRO_EDITOR = new KeyBinding("Macro editor", Keyboard.KEY_M, CATEGORY);
    /**
     * Each macro trigger defaults to the numpad key of the same number, from 1 to 9.
     */
    public static final KeyBinding MACRO1_TRIGGER = new KeyBinding("Macro 1", Keyboard.KEY_NUMPAD1, CATEGORY);
    public static final KeyBinding MACRO2_TRIGGER = new KeyBinding("Macro 2", Keyboard.KEY_NUMPAD2, CATEGORY);
    public static final KeyBinding MACRO3_TRIGGER = new KeyBinding("Macro 3", Keyboard.KEY_NUMPAD3, CATEGORY);
    public static final KeyBinding MACRO4_TRIGGER = new KeyBinding("Macro 4", Keyboard.KEY_NUMPAD4, CATEGORY);
    public static final KeyBinding MACRO5_TRIGGER = new KeyBinding("Macro 5", Keyboard.KEY_NUMPAD5, CATEGORY);
    public static final KeyBinding MACRO6_TRIGGER = new KeyBinding("Macro 6", Keyboard.KEY_NUMPAD6, CATEGORY);
    public static final KeyBinding MACRO7_TRIGGER = new KeyBinding("Macro 7", Keyboard.KEY_NUMPAD7, CATEGORY);
    public static final KeyBinding MACRO8_TRIGGER = new KeyBinding("Macro 8", Keyboard.KEY_NUMPAD8, CATEGORY);
    public static final KeyBinding MACRO9_TRIGGER = new KeyBinding("Macro 9", Keyboard.KEY_NUMPAD9, CATEGORY);
    public static final KeyBinding WAYPOINT_MANAGER = new KeyBinding("Waypoint manager", Keyboard.KEY_U, CATEGORY);
    public static final KeyBinding CREATE_WAYPOINT = new KeyBinding("Create waypoint", Keyboard.KEY_B, CATEGORY);
    public static final KeyBinding WAYPOINT_NEXT_GROUP = new KeyBinding("Next waypoint group", Keyboard.KEY_N, CATEGORY);

    /**
     * Kept in declaration order and immutable. A new binding must be added here too, or init never
     * registers it. Every constant above is already assigned when this list is built, which
     * matters because ImmutableList rejects null elements.
     */
    public static final List<KeyBinding> ALL = ImmutableList.of(OPTIONS, GAMMA_TOGGLE, INVENTORY_OVERLAY, MACRO_EDITOR,
            MACRO1_TRIGGER, MACRO2_TRIGGER, MACRO3_TRIGGER, MACRO4_TRIGGER, MACRO5_TRIGGER, MACRO6_TRIGGER,
            MACRO7_TRIGGER, MACRO8_TRIGGER, MACRO9_TRIGGER, WAYPOINT_MANAGER, CREATE_WAYPOINT, WAYPOINT_NEXT_GROUP);

    /**
     * Only holds constants, so it is never instantiated.
     */
    private Keys() {
    }
}

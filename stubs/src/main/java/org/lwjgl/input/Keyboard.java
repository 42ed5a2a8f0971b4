/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package org.lwjgl.input;

import java.lang.reflect.Field;

public class Keyboard {
    public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_BACK = 14, KEY_TAB = 15, KEY_Q = 16, KEY_W = 17, KEY_E = 18,
            KEY_T = 20, KEY_U = 22, KEY_I = 23, KEY_O = 24, KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_A = 30, KEY_S = 31,
            KEY_D = 32, KEY_G = 34, KEY_H = 35, KEY_K = 37, KEY_LSHIFT = 42, KEY_B = 48, KEY_N = 49, KEY_M = 50,
            KEY_SPACE = 57, KEY_NUMPAD7 = 71, KEY_NUMPAD8 = 72, KEY_NUMPAD9 = 73, KEY_NUMPAD4 = 75, KEY_NUMPAD5 = 76,
            KEY_NUMPAD6 = 77, KEY_NUMPAD1 = 79, KEY_NUMPAD2 = 80, KEY_NUMPAD3 = 81;

    public static boolean repeatEvents;

    public static void enableRepeatEvents(boolean enable) {
        repeatEvents = enable;
    }

    /** The name of a key code: its constant's name without "KEY_". */
    public static String getKeyName(int code) {
        // Only codes listed here get a name; other LWJGL key codes give null.
        for (Field field : Keyboard.class.getFields())
            try {
                if (field.getName().startsWith("KEY_") && field.getInt(null) == code)
                    return field.getName().substring(4);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        return null;
    }
}

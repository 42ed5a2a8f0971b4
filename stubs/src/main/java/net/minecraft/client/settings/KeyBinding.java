/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private static final Map<Integer, KeyBinding> HASH = new HashMap<>();

    private final String description;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        ALL.add(this);
        HASH.put(keyCode, this);
    }

    /** A key event: the binding of the code is held or released, and a press counts. */
    public static void setKeyBindState(int keyCode, boolean pressed) {
        KeyBinding binding = keyCode == 0 ? null : HASH.get(keyCode);
        if (binding != null) {
            binding.pressed = pressed;
            // Counting the press here merges what the game splits into onTick; the game's
            // setKeyBindState only sets the held state.
            if (pressed)
                binding.pressTime++;
        }
    }

    public static void func_74508_b() {
        HASH.clear();
        for (KeyBinding binding : ALL)
            HASH.put(binding.keyCode, binding);
    }

    public boolean func_151468_f() {
        if (pressTime == 0)
            return false;
        pressTime--;
        return true;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public String getDisplayName() {
        return keyCode < 0 ? "Button " + (keyCode + 101) : keyCode == 0 ? "NONE" : Keyboard.getKeyName(keyCode);
    }

    @Override
    public String toString() {
        return description;
    }
}

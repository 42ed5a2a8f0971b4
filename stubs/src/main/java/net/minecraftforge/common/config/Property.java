/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraftforge.common.config;

public class Property {
    private String value;

    public Property(String value) {
        this.value = value;
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(value);
    }

    public void set(boolean value) {
        this.value = Boolean.toString(value);
    }

    public String getString() {
        return value;
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package org.lwjgl.opengl;

public class GL14 {
    /**
     * A no-op here.
     */
    public static void glBlendColor(float red, float green, float blue, float alpha) {
    }
}

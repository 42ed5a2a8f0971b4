/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package org.lwjgl.opengl;

/** No display here: drawing draws nothing. */
public class GL11 {
    public static final int GL_TRIANGLES = 4, GL_QUADS = 7;

    /**
     * These are no-ops, even with no GL context, where LWJGL throws.
     */
    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glTexCoord2d(double s, double t) {
    }

    public static void glVertex3d(double x, double y, double z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotated(double angle, double x, double y, double z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glColor3ub(byte red, byte green, byte blue) {
    }
}

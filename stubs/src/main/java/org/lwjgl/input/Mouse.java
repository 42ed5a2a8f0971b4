/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package org.lwjgl.input;

/** The mouse, in display pixels from the bottom left; the launcher sets its events. */
public class Mouse {
    private static int x, y, eventButton = -1;
    private static boolean eventButtonState;

    /**
     * Not in LWJGL: the only way these values change.
     */
    public static void setEvent(int button, boolean state, int displayX, int displayY) {
        eventButton = button;
        eventButtonState = state;
        x = displayX;
        y = displayY;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static int getEventButton() {
        return eventButton;
    }

    public static boolean getEventButtonState() {
        return eventButtonState;
    }
}

/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int func_76141_d(float value) {
        return (int) Math.floor(value);
    }

    /**
     * This gives the exact Math.atan2, while Minecraft's version is a lookup-table approximation.
     */
    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }
}

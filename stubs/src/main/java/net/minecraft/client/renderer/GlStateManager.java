/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

/** No display here: state changes do nothing; translations and scales are kept for the text drawn in 2D. */
public class GlStateManager {
    private static final Deque<double[]> STACK = new ArrayDeque<>();
    /** Scale x and y, then translation x and y. */
    private static double[] matrix = {1, 1, 0, 0};

    /** Where a point drawn now lands on the screen. */
    public static int[] toScreen(float x, float y) {
        return new int[] {(int) (matrix[2] + x * matrix[0]), (int) (matrix[3] + y * matrix[1])};
    }

    public enum SourceFactor { ONE, SRC_ALPHA, CONSTANT_ALPHA }

    public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA, ONE_MINUS_CONSTANT_ALPHA }

    public static void func_179094_E() {
        STACK.push(matrix.clone());
    }

    public static void func_179121_F() {
        matrix = STACK.pop();
    }

    public static void func_179137_b(double x, double y, double z) {
        matrix[2] += x * matrix[0];
        matrix[3] += y * matrix[1];
    }

    public static void func_179109_b(float x, float y, float z) {
        func_179137_b(x, y, z);
    }

    public static void func_187432_a(float x, float y, float z) {
    }

    /**
     * Rotation is ignored, so toScreen gives wrong points inside a rotated matrix.
     */
    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
        matrix[0] *= x;
        matrix[1] *= y;
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {
    }

    public static void func_187401_a(SourceFactor src, DestFactor dst) {
    }

    public static void func_179140_f() {
    }

    public static void func_179145_e() {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179090_x() {
    }

    public static void func_179098_w() {
    }

    public static void func_179097_i() {
    }

    public static void func_179126_j() {
    }

    public static void func_179101_C() {
    }

    public static void func_179091_B() {
    }

    public static void func_179129_p() {
    }

    public static void func_179089_o() {
    }

    public static void func_179141_d() {
    }
}

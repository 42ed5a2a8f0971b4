/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The display scaled by the largest factor that leaves at least 320 x 240. */
public class ScaledResolution {
    private final int width, height, scaleFactor;

    public ScaledResolution(Minecraft mc) {
        int scale = 1;
        // Ignores the GUI scale setting, unlike Minecraft, which caps the factor there.
        while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240)
            scale++;
        scaleFactor = scale;
        width = (mc.field_71443_c + scale - 1) / scale;
        height = (mc.field_71440_d + scale - 1) / scale;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}

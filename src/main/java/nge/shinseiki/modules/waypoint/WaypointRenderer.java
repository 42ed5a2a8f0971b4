/*
 * Draws one waypoint as a textured square, scaled by distance, with a name-and-distance label when
 * it is near. WaypointModule's world-render handler calls it once per waypoint. The method bails
 * out beyond a bound taken from the options, positions and orients the square through GL11
 * transforms, then draws it in two passes with different blend alpha. It brackets the work with
 * state-manager calls at the start and end and resets the colour to white last.
 */
package nge.shinseiki.modules.waypoint;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * The WaypointRenderer has the task of rendering a waypoint in the world.
 */
public final class WaypointRenderer
{
    private static final ResourceLocation WAYPOINT_MARKER = new ResourceLocation("shinseikimod", "textures/marker.png");
    private static final double PROJECTION_ERASURE = 0.026525823848649224;

    /**
     * Renders a waypoint at the appropriate location in the world. This function
     * takes care of the required OpenGL setup.
     *
     * @param waypoint the waypoint to render
     * @param renderView the entity from whose perspective the waypoint is being viewed
     * @param cameraPosition the camera entity's current position at partial tick
     */
    public static void renderWaypoint(Waypoint waypoint, Entity renderView, Vec3d cameraPosition)
    {
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        // The anchor sits half a block above the stored Y.
        double wpX = waypoint.getX(), wpY = waypoint.getY() + 0.5, wpZ = waypoint.getZ();
        Vec3d toWaypoint = new Vec3d(wpX - cameraPosition.field_72450_a, wpY - cameraPosition.field_72448_b, wpZ - cameraPosition.field_72449_c);
        if (toWaypoint.func_189985_c() >= 256 * Minecraft.func_71410_x().field_71474_y.field_151451_c
            * Minecraft.func_71410_x().field_71474_y.field_151451_c)
            return; // waypoint is outside of render distance, skip render
        // Unlike toWaypoint, this vector also subtracts a per-entity height from Y. Its length is
        // the distance used for sizing and for the label.
        Vec3d eyeToWaypoint = new Vec3d(wpX - cameraPosition.field_72450_a, wpY - cameraPosition.field_72448_b - renderView.func_70047_e(),
            wpZ - cameraPosition.field_72449_c);
        double distance = eyeToWaypoint.func_72433_c();
        // Size grows linearly with distance: the factor is 1 at 0 m and 3 at 20 m, and it is then
        // multiplied by the constant and by 16.
        double size = (1 + distance * 0.1) * PROJECTION_ERASURE * 16;
        GlStateManager.func_179094_E();
        GlStateManager.func_179129_p();
        GlStateManager.func_179097_i();
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        GlStateManager.func_179098_w();
        // The two translations cancel the camera terms, so the net move is exactly toWaypoint,
        // which assumes the GL origin is at the camera.
        GL11.glTranslated(-cameraPosition.field_72450_a, -cameraPosition.field_72448_b, -cameraPosition.field_72449_c);
        GL11.glTranslated(toWaypoint.field_72450_a + cameraPosition.field_72450_a, toWaypoint.field_72448_b + cameraPosition.field_72448_b,
            toWaypoint.field_72449_c + cameraPosition.field_72449_c);
        // Turns the square with renderView's two rotation angles, about Y and then X.
        GL11.glRotated(-renderView.field_70177_z, 0, 1, 0);
        GL11.glRotated(renderView.field_70125_A, 1, 0, 0);
        // An extra half turn about Y is applied when that option value is 2. The null checks skip
        // the turn while those objects are absent.
        if (Minecraft.func_71410_x().func_175598_ae() != null && Minecraft.func_71410_x().func_175598_ae().field_78733_k != null
            && Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74320_O == 2)
            GL11.glRotated(180, 0, 1, 0);
        // Shifting by -0.5·size on X and Y before scaling centres the unit square on the anchor,
        // since it then spans from -0.5·size to +0.5·size.
        GL11.glTranslated(-0.25 * (size / 0.5), -0.25 * (size / 0.5), 0);
        GL11.glScaled(size, size, size);
        GlStateManager.func_179132_a(false);

        // Unpacks the 0xRRGGBB colour into bytes to tint the texture.
        GL11.glColor3ub((byte) ((waypoint.getColor() >> 16) & 0xFF), (byte) ((waypoint.getColor() >> 8) & 0xFF), (byte) (waypoint.getColor() & 0xFF));
        // Constant-alpha blending at 0.4 makes the first pass translucent.
        GL14.glBlendColor(1, 1, 1, 0.4F);
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.CONSTANT_ALPHA, GlStateManager.DestFactor.ONE_MINUS_CONSTANT_ALPHA);
        // The end of each pass restores blend alpha 1, so the second pass draws the same square
        // and label opaque over the first.
        for (int i = 0; i < 2; i++)
        {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(WAYPOINT_MARKER);
            // Two triangles cover the unit square, with texture coordinates equal to the vertex X
            // and Y.
            GL11.glBegin(GL11.GL_TRIANGLES);
            GL11.glTexCoord2d(0, 0);
            GL11.glVertex3d(0, 0, 0);
            GL11.glTexCoord2d(0, 1);
            GL11.glVertex3d(0, 1, 0);
            GL11.glTexCoord2d(1, 0);
            GL11.glVertex3d(1, 0, 0);
            GL11.glTexCoord2d(1, 0);
            GL11.glVertex3d(1, 0, 0);
            GL11.glTexCoord2d(0, 1);
            GL11.glVertex3d(0, 1, 0);
            GL11.glTexCoord2d(1, 1);
            GL11.glVertex3d(1, 1, 0);
            GL11.glEnd();
            if (distance < 64) // don't show waypoint name if it's very far away
            {
                // At 1/16 scale the square spans 16 units. The half turn about Z flips it to
                // -16..0, so x = -width/2 - 8 centres the text on -8, and y = -24 puts it 8 units
                // beyond the square's far edge.
                GL11.glScaled(0.0625, 0.0625, 0.0625);
                GL11.glRotated(180, 0, 0, 1);
                // The distance is truncated, so 12.9 m shows as 12m.
                String tag = waypoint.getName() + " (" + (int) distance + "m)";
                fontRenderer.func_175065_a(tag, -fontRenderer.func_78256_a(tag) / 2.0F - 8 + 0.5F, -24, waypoint.getColor(), false);
                // Undoing the turn and scale leaves the transform as it was for the second pass.
                GL11.glRotated(180, 0, 0, 1);
                GL11.glScaled(16, 16, 16);
            }
            GlStateManager.func_179126_j();
            GlStateManager.func_179132_a(true);
            GL14.glBlendColor(1, 1, 1, 1);
        }
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        GlStateManager.func_179089_o();
        GlStateManager.func_179121_F();
        // Resets the tint to white so later rendering is not coloured by this waypoint.
        GL11.glColor3ub((byte) 255, (byte) 255, (byte) 255);
    }

    private WaypointRenderer()
    {}
}

package nge.shinseiki.util;

import lombok.experimental.UtilityClass;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

@UtilityClass
public class WorldUtil {
    /**
     * Get an integer representation of the facing of a vector in 2 dimensions
     *
     * The yaw of the vector in degrees is shifted by 180, divided by 90 and scaled by 1000,
     * giving a value in the range 0 to 4000
     *
     * @param x The X component of the vector to get facing direction for
     * @param z The Z component of the vector to get facing direction for
     * @return The scaled facing value, or -1 if the vector length is not greater than 1.0
     */
    public static int getLongVectorFacing(double x, double z) {
        // Squared length, so the 1.0 threshold equals a length of 1.0 without a square root.
        final double dLen = (x * x) + (z * z);

        // Short vectors, including zero, give -1 rather than an unstable angle.
        if(dLen <= 1.0) {
            return -1;
        }

        // Normalize degrees relative to universal yaw
        double resultingYaw = MathHelper.func_181159_b(x, -z) * (180D / Math.PI);
        // Shifts the angle into 0..360 and turns it into quarter turns, e.g. 90 degrees becomes
        // (90 + 180) / 90 = 3.0, returned as 3000.
        resultingYaw += 180D;
        resultingYaw /= 90D;

        return (int)(resultingYaw * 1000D);
    }

    /**
     * Get the partial position of an entity between two ticks
     * @param entity The entity to get the position of
     * @param partialTick The partial tick to get the position of, 0 returns the previous position and 1 the current position
     * @return The entity position
     */
    public Vec3d getPartialEntityPosition(Entity entity, float partialTick) {
        // Linear interpolation between previous and current position; partialTick 0.5 gives the
        // midpoint on each axis.
        double posX = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * partialTick;
        double posY = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * partialTick;
        double posZ = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * partialTick;
        return new Vec3d(posX, posY, posZ);
    }
}

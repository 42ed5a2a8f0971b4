package nge.shinseiki.util;

import lombok.experimental.UtilityClass;

@UtilityClass
public class MathUtil {
    /**
     * Perform a modulo operation on an integer, ensuring that the result is never negative if the divisor is positive
     * @param x The integer to operate on
     * @param mod The divisor
     * @return A non-negative integer to represent 'x' % 'mod'
     */
    public static int modulus(int x, int mod) {
        // Adding mod shifts Java's sign-following remainder, e.g. modulus(-1, 4) = (-1 + 4) % 4 =
        // 3.
        return ((x % mod) + mod) % mod;
    }
}

/*
 * Three-valued flag where UNKNOWN means undecided; check isCertain before calling asBool, because
 * asBool throws for UNKNOWN.
 */
package nge.shinseiki.util;

public enum OptionalBoolean {
    UNKNOWN,
    TRUE,
    FALSE;

    /**
     * Never yields UNKNOWN.
     */
    public static OptionalBoolean of(boolean value) {
        return value ? TRUE : FALSE;
    }

    public boolean asBool() {
        if(this == UNKNOWN) {
            throw new IllegalStateException("Can not get the boolean value of 'UNKNOWN'");
        }

        return this == TRUE;
    }

    public boolean isCertain() {
        return this != UNKNOWN;
    }
}

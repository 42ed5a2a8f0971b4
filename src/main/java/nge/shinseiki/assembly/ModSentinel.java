package nge.shinseiki.assembly;

import lombok.experimental.UtilityClass;

import nge.shinseiki.util.io.LogUtil;

/**
 * Labels the reflective access or the game code copied into the mod that follows a call, so that a failure there
 * is reported under that label in the log.
 */
@UtilityClass
public class ModSentinel {
    /**
     * @param revision The revision of the game code that the access was written against
     * @param label    What is accessed, and by whom
     */
    public void watchOperation(int revision, String label) {
        // Logs at debug level and catches nothing, so this line comes just before any failure that
        // follows it in the log.
        LogUtil.debug("Reflective operation (r" + revision + "): " + label);
    }

    /**
     * @param revision The revision of the game code that was copied
     * @param label    Where the copied code comes from
     */
    public void watchInjection(int revision, String label) {
        // Uses a different prefix from watchOperation, so the two kinds of entry can be told apart
        // in the log.
        LogUtil.debug("Injected game code (r" + revision + "): " + label);
    }
}

package nge.shinseiki.util.io;

import lombok.experimental.UtilityClass;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@UtilityClass
public class LogUtil {
    /**
     * Read once at class load, so changing the property later has no effect.
     */
    private final boolean DEBUG = "true".equals(System.getProperty("sseDebug"));
    private final Logger log = LogManager.getLogger("shinseikimod");

    /**
     * Log a debug string to the standard output
     * Displayed only if DEBUG option is enabled
     * @param message The message content
     */
    public void debug(String message) {
        if(DEBUG) {
            // Debug messages are logged at INFO so they show without changing the logger level.
            log.log(Level.INFO, message);
        }
    }

    /**
     * Log an important message to the standard output
     * Uses the warn log level
     * @param message The message content
     */
    public void warn(String message) {
        log.log(Level.WARN, message);
    }

    /**
     * Log throwable exceptions to the standard output
     * @param error The throwable to log
     */
    public void recoverableError(Throwable error) {
        // Passes the throwable so the stack trace is logged, not only the message.
        log.error(error.toString(), error);
    }
}

/*
 * Gates leveled log messages behind one enabled flag and forwards them to a LogOutput, which falls
 * back to the default output when none is given. A shared instance is created lazily by
 * getInstance. The formatting variants check the flag first, so disabled calls never format their
 * arguments.
 */
package unnamed;

import java.util.Locale;

public class DebugLogger {
    public final LogOutput logger;
    /**
     * Starts false, so nothing is logged until setEnabled(true) is called.
     */
    public boolean enabled = false;

    public DebugLogger() {
        this(null);
    }

    public DebugLogger(LogOutput logOutput) {
        this.logger = (logOutput == null) ? LogOutput.createDefault() : logOutput;
    }

    /**
     * volatile is what makes the double-checked locking below work: other threads see either null
     * or a fully built instance.
     */
    public static volatile DebugLogger instance;

    public static DebugLogger getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DebugLogger.class) {
                if (instance == null) {
                    instance = new DebugLogger();
                }
            }
        }
        return instance;
    }

    public void logVerbose(String message) {
        if (enabled) {
            logger.verbose(message);
        }
    }

    public void logVerboseFormat(String message, Object... args) {
        if (enabled) {
            // Locale.ENGLISH fixes the formatting no matter the device locale, so %.1f of 2.5
            // always prints "2.5".
            logger.verbose(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void logDebug(String message) {
        if (enabled) {
            logger.debug(message);
        }
    }

    public void logDebugFormat(String message, Object... args) {
        if (enabled) {
            logger.debug(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void logInfo(String message) {
        if (enabled) {
            logger.info(message);
        }
    }

    public void logInfoFormat(String message, Object... args) {
        if (enabled) {
            logger.info(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logWarning(String message) {
        if (enabled) {
            logger.warning(message);
        }
    }

    public void logWarningFormat(String message, Object... args) {
        if (enabled) {
            logger.warning(String.format(Locale.ENGLISH, message, args));
        }
    }
}

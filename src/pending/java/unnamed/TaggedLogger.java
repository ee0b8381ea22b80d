/*
 * Binds a fixed log level and fixed thread and stack flags to a Logger6, so callers pass only a
 * message and up to three arguments. Each method makes one log call with the same seven-argument
 * shape and fills the unused argument slots with null.
 */
package unnamed;

public final class TaggedLogger {
    public final Logger6 logger;
    public final int logLevel;
    public final boolean threadEnabled;
    public final boolean stackEnabled;

    public TaggedLogger(Logger6 logger, int logLevel, boolean threadEnabled, boolean stackEnabled) {
        this.logger = logger;
        this.logLevel = logLevel;
        this.threadEnabled = threadEnabled;
        this.stackEnabled = stackEnabled;
    }

    public final void logMessage(String message) {
        logger.log(logLevel, threadEnabled, stackEnabled, message, (Object) null, (Object) null, (Object) null);
    }

    public final void logWithArg(String message, Object arg) {
        logger.log(logLevel, threadEnabled, stackEnabled, message, arg, null, null);
    }

    public final void logWithTwoArgs(String message, Object arg1, Object arg2) {
        logger.log(logLevel, threadEnabled, stackEnabled, message, arg1, arg2, null);
    }

    public final void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        logger.log(logLevel, threadEnabled, stackEnabled, message, arg1, arg2, arg3);
    }
}

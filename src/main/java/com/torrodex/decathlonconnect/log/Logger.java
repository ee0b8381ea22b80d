/*
 * Forwards tagged messages to the Instabug log, gated by three pieces of shared static state: the
 * disabled switch, the loggingEnabled flag and the minimum level. Each level method checks
 * disabled first, then requires both isLoggable for its own level and loggingEnabled before
 * sending a line of the form "AppLogger - tag:message". The level is filled in lazily by getLevel
 * on first use, and register switches loggingEnabled on.
 */
package com.torrodex.decathlonconnect.log;

import com.instabug.library.logging.InstabugLog;

import unnamed.LogTags;

public abstract class Logger {

    public enum LEVEL {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR;

        /**
         * Returns a new array on each call, in declaration order, which is also the ordinal order
         * that isLoggable compares.
         */
        public static LEVEL[] allLevels() {
            return new LEVEL[]{
                    VERBOSE, DEBUG, INFO, WARNING, ERROR
            };
        }
    }

    public static final String TAG = Logger.class.getSimpleName();
    /**
     * Stays null until getLevel first runs or a caller assigns it; isLoggable reads it only
     * through getLevel.
     */
    public static LEVEL level;
    public static boolean loggingEnabled = false;
    /**
     * Overrides loggingEnabled: when true, every log method returns before any level or flag
     * check.
     */
    public static boolean disabled = false;

    // A message is logged when its level is at or above the configured level
    public static boolean isLoggable(LEVEL messageLevel) {
        LEVEL level = Logger.getLevel();
        return messageLevel.ordinal() >= level.ordinal();
    }


    public static void debug(String tag, String message) {
        if (disabled) return;
        if (isLoggable(LEVEL.DEBUG) && loggingEnabled) {
            InstabugLog.d("AppLogger - " + tag + ":" + message);
        }
    }

    public static void logError(String tag, String text, Exception exception) {
        if (disabled) return;
        if (isLoggable(LEVEL.ERROR)) {
            // A null exception or a null message gives an empty string, so the line still ends
            // with "Exception ====> " followed by nothing.
            String exceptionText = exception != null && exception.getMessage() != null ? exception.getMessage() : "";
            if (loggingEnabled) {
                InstabugLog.e("AppLogger - " + tag + ":" + text + "\n" + "Exception ====> " + exceptionText);
            }
        }
    }

    public static void logThrowable(String tag, String text, Throwable throwable) {
        if (disabled) return;
        if (isLoggable(LEVEL.ERROR)) {
            String throwableText = throwable != null && throwable.getMessage() != null ? throwable.getMessage() : "";
            if (loggingEnabled) {
                InstabugLog.e("AppLogger - " + tag + ":" + text + "\n" + "Throwable ====> " + throwableText);
            }
        }
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static LEVEL getLevel() {
        // Lazy default: once set to VERBOSE, isLoggable passes for every level, since VERBOSE has
        // ordinal 0.
        if (level == null) {
            try {
                level = LEVEL.valueOf("VERBOSE");
            } catch (IllegalArgumentException e) {
                Logger.logError(TAG, "", e);
                level = LEVEL.INFO;
            }
        }
        return level;
    }


    public static void info(String tag, String message) {
        if (disabled) return;
        if (isLoggable(LEVEL.INFO) && loggingEnabled) {
            InstabugLog.i("AppLogger - " + tag + ":" + message);
        }
    }


    public static void verbose(String tag, String message) {
        if (disabled) return;
        if (isLoggable(LEVEL.VERBOSE) && loggingEnabled) {
            InstabugLog.v("AppLogger - " + tag + ":" + message);
        }
    }


    public static void warning(String tag, String message) {
        if (disabled) return;
        if (isLoggable(LEVEL.WARNING) && loggingEnabled) {
            InstabugLog.w("AppLogger - " + tag + ":" + message);
        }
    }

    /**
     * Registers the application's log tags: messages are sent to the bug reporter's log from then on.
     */
    public static void register(LogTags logTags) {
        setLoggingEnabled(true);
    }
}

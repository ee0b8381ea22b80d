/* Stand-in for the Zendesk Support SDK 5.x (com.zendesk:support, not served by Maven Central): only the members the app calls. It reaches no network; the ticket list it opens is empty. */
package com.zendesk.logger;

import android.util.Log;

public class Logger {
    private static boolean loggable;

    public static void setLoggable(boolean loggable) {
        Logger.loggable = loggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }

    public static void d(String tag, String message, Object... args) {
        if (loggable) {
            Log.d(tag, args.length == 0 ? message : String.format(message, args));
        }
    }

    public static void e(String tag, String message, Throwable throwable, Object... args) {
        if (loggable) {
            Log.e(tag, args.length == 0 ? message : String.format(message, args), throwable);
        }
    }

    public static void w(String tag, String message, Object... args) {
        if (loggable) {
            Log.w(tag, args.length == 0 ? message : String.format(message, args));
        }
    }
}

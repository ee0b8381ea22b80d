// Stand-in for com.instabug.library.logging.InstabugLog (Instabug SDK: its served versions need a
// native library that a desktop JVM cannot load). Same names as the real API; the lines go to the
// Android log under the tag "InstabugLog" instead of Instabug's report logs.
package com.instabug.library.logging;

import android.util.Log;

public final class InstabugLog {

    private static final String TAG = "InstabugLog";

    private InstabugLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}

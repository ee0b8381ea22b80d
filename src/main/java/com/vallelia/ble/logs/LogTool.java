/*
 * Thin static wrappers over android.util.Log: d, i and printError call Log.d, Log.i and Log.e with
 * the same tag and message, so log output can be changed in one place.
 */
package com.vallelia.ble.logs;

import android.util.Log;

/**
 * Log lines of the BLE SDK: d for debug, i for the main events of a flow, printError for errors.
 */
public final class LogTool {

    private LogTool() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void printError(String tag, String message) {
        Log.e(tag, message);
    }
}

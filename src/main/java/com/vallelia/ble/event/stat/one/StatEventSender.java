/*
 * Writes each statistics LogItem as one info line tagged StatEvent; String.valueOf turns a null
 * item into the text "null".
 */
package com.vallelia.ble.event.stat.one;

import android.util.Log;

import com.vallelia.ble.log.LogItem;

/**
 * Sends a statistics event of the BLE SDK; events go to the log.
 */
public final class StatEventSender {

    private static final String TAG = "StatEvent";

    private StatEventSender() {
    }

    public static void send(LogItem item) {
        Log.i(TAG, String.valueOf(item));
    }
}

/* Stand-in for the Realsil (Realtek) DFU SDK (com.realsil.sdk, vendor jars only, not served by Maven Central): only the members the app's copies of its classes call, under the vendor jar's own (obfuscated) names. It reaches no device and no network. */
package com.realsil.sdk.core.logger;

import android.util.Log;

/** The SDK's logger: writes to the Android log under the tag "ZLogger". */
public final class ZLogger {
    private static final String TAG = "ZLogger";

    private ZLogger() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}

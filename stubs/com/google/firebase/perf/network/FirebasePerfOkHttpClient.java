/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served by Maven Central): only the members the app calls. Nothing is measured or sent. */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    /**
     * Enqueues the call unmeasured, whereas Firebase wraps the callback to time it.
     */
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}

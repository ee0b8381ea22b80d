/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served by Maven Central): only the members the app calls. Nothing is measured or sent. */
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    /** Hands the connection back as it is: no network trace is recorded. */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}

/* Stand-in for the Samsung Health Data SDK 1.5 (com.samsung.android.sdk.healthdata, vendor download only): only the members the app calls. It answers as on a phone without Samsung Health: the service cannot be connected, no permission is granted and nothing is written. */
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataStore {
    private final ConnectionListener listener;

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }

    public HealthDataStore(Context context, ConnectionListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.listener = listener;
    }

    /** Samsung Health is not installed here: the listener hears that the connection failed. */
    public void connectService() {
        if (listener != null) {
            listener.onConnectionFailed(new HealthConnectionErrorResult(HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED, false));
        }
    }

    public void disconnectService() {
        if (listener != null) {
            listener.onDisconnected();
        }
    }

}

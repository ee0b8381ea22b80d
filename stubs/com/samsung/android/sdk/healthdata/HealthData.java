/* Stand-in for the Samsung Health Data SDK 1.5 (com.samsung.android.sdk.healthdata, vendor download only): only the members the app calls. It answers as on a phone without Samsung Health: the service cannot be connected, no permission is granted and nothing is written. */
package com.samsung.android.sdk.healthdata;

import android.content.ContentValues;

public class HealthData {
    private final ContentValues values = new ContentValues();

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void setSourceDevice(String deviceUuid) {
    }
}

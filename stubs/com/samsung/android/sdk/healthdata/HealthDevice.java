/* Stand-in for the Samsung Health Data SDK 1.5 (com.samsung.android.sdk.healthdata, vendor download only): only the members the app calls. It answers as on a phone without Samsung Health: the service cannot be connected, no permission is granted and nothing is written. */
package com.samsung.android.sdk.healthdata;

public class HealthDevice {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}

/* Stand-in for the Samsung Health Data SDK 1.5 (com.samsung.android.sdk.healthdata, vendor download only): only the members the app calls. It answers as on a phone without Samsung Health: the service cannot be connected, no permission is granted and nothing is written. */
package com.samsung.android.sdk.healthdata;

public class HealthConnectionErrorResult {
    public static final int PLATFORM_NOT_INSTALLED = 2;

    private final int errorCode;

    public HealthConnectionErrorResult(int errorCode, boolean resolution) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

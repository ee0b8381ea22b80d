/* Stand-in for the Samsung Health Data SDK 1.5 (com.samsung.android.sdk.healthdata, vendor download only): only the members the app calls. It answers as on a phone without Samsung Health: the service cannot be connected, no permission is granted and nothing is written. */
package com.samsung.android.sdk.healthdata;

import android.app.Activity;

public class HealthConnectionErrorResult {
    public static final int UNKNOWN = 0;
    public static final int CONNECTION_FAILURE = 1;
    public static final int PLATFORM_NOT_INSTALLED = 2;
    public static final int OLD_VERSION_SDK = 3;
    public static final int OLD_VERSION_PLATFORM = 4;
    public static final int TIMEOUT = 5;
    public static final int PLATFORM_DISABLED = 6;
    public static final int USER_PASSWORD_NEEDED = 7;
    public static final int PLATFORM_SIGNATURE_FAILURE = 8;
    public static final int USER_AGREEMENT_NEEDED = 9;

    private final int errorCode;
    private final boolean resolution;

    public HealthConnectionErrorResult(int errorCode, boolean resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return resolution;
    }

    public void resolve(Activity activity) {
    }
}

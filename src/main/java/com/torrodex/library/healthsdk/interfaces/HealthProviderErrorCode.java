/*
 * Declares ten plain error constants; ordinals follow declaration order, so UNKNOWN is zero.
 */
package com.torrodex.library.healthsdk.interfaces;

public enum HealthProviderErrorCode {
    UNKNOWN,
    CONNECTION_FAILURE,
    PLATFORM_NOT_INSTALLED,
    OLD_VERSION_SDK,
    OLD_VERSION_PLATFORM,
    TIMEOUT,
    PLATFORM_DISABLED,
    USER_PASSWORD_NEEDED,
    PLATFORM_SIGNATURE_FAILURE,
    USER_AGREEMENT_NEEDED
}

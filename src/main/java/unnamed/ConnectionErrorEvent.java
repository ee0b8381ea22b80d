/*
 * Wraps the platform's connection failure result, turning its int error code into a
 * HealthProviderErrorCode for the superclass while keeping the whole result for callers that need
 * more.
 */
package unnamed;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.torrodex.library.healthsdk.interfaces.HealthProviderErrorCode;

/**
 * The health platform refused the connection; the platform's error codes 0 to 9 are the
 * HealthProviderErrorCode constants in the same order, any other code is UNKNOWN.
 */
public final class ConnectionErrorEvent extends HealthProviderError {
    public final HealthConnectionErrorResult result;

    public ConnectionErrorEvent(HealthConnectionErrorResult result) {
        super(toCode(result.getErrorCode()));
        this.result = result;
    }

    private static HealthProviderErrorCode toCode(int errorCode) {
        HealthProviderErrorCode[] codes = HealthProviderErrorCode.values();
        // The mapping goes by ordinal, so reordering the enum's constants changes it. For example,
        // code 2 gives values()[2], while -1 or any code not below values().length gives UNKNOWN.
        return errorCode >= 0 && errorCode < codes.length ? codes[errorCode] : HealthProviderErrorCode.UNKNOWN;
    }
}

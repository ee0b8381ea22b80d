/*
 * Subclasses supply the error code and the base class only stores it; getCode is final, so every
 * subclass reports the code it was built with.
 */
package unnamed;

import com.torrodex.library.healthsdk.interfaces.HealthProviderErrorCode;

/**
 * An error of the connection to the health platform.
 */
public abstract class HealthProviderError {
    public final HealthProviderErrorCode code;

    public HealthProviderError(HealthProviderErrorCode code) {
        this.code = code;
    }

    public final HealthProviderErrorCode getCode() {
        return code;
    }
}

/*
 * A health-provider error whose code is always CONNECTION_FAILURE. It takes no arguments, so it
 * carries no other detail.
 */
package unnamed;

import com.torrodex.library.healthsdk.interfaces.HealthProviderErrorCode;

/**
 * The connection to the health platform was lost.
 */
public final class DisconnectedEvent extends HealthProviderError {

    public DisconnectedEvent() {
        super(HealthProviderErrorCode.CONNECTION_FAILURE);
    }
}

/*
 * A mutable holder for a request: the request code is fixed, while the pending state and the
 * extras Bundle can be replaced through setters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;

public final class PendingRequest {
    public PendingState pendingState;
    public Bundle extras;
    public final int requestCode;

    public PendingRequest(int requestCode, PendingState pendingState, Bundle extras) {
        this.requestCode = requestCode;
        this.pendingState = pendingState;
        this.extras = extras;
    }

    public final Bundle getExtras() {
        return extras;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final PendingState getPendingState() {
        return pendingState;
    }

    public final void setExtras(Bundle bundle) {
        extras = bundle;
    }

    public final void setPendingState(PendingState pendingState) {
        this.pendingState = pendingState;
    }

    /**
     * This is a Kotlin default-argument bridge. Bit 2 discards pendingState and bit 4 discards
     * extras, each becoming null. For example, bitmask 6 gives PendingRequest(code, null, null).
     * requestCode is always taken as passed.
     */
    public PendingRequest(int requestCode, PendingState pendingState, Bundle extras, int bitmask, DefaultConstructorMarker constructorMarker) {
        this(requestCode,
                (bitmask & 2) != 0 ? null : pendingState,
                (bitmask & 4) != 0 ? null : extras);
    }
}

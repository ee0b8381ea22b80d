/*
 * Handles the outcome of a pending request for a LoaderManager owner. A failure result either
 * switches the owner to connection state 16, when local fallback is enabled and a fallback service
 * exists, or reports the status through progressCallbacks and then onConnectionFailed.
 */
package unnamed;

import android.os.Bundle;

public final class PendingRequest2
        extends
        PendingRequestBase {
    public final LoaderManager owner;

    public PendingRequest2(LoaderManager owner, int requestId, Bundle data) {
        super(owner, requestId, null);
        this.owner = owner;
    }

    @Override
    public final void deliverResult(StatusDetails credentials) {
        if (owner.isLocalFallbackEnabled() && LoaderManager.hasFallbackService(owner)) {
            LoaderManager.setConnectionState(owner, 16);
        } else {
            owner.progressCallbacks.onReportServiceBinding(credentials);
            owner.onConnectionFailed(credentials);
        }
    }

    @Override
    public final boolean cancelPending() {
        // Cancelling reports SUCCESS through the same progress callback and always returns true.
        owner.progressCallbacks.onReportServiceBinding(StatusDetails.SUCCESS);
        return true;
    }
}

/*
 * Adapts a ConnectionListener to ApiClientBase.ConnectionCallbacks by forwarding the connected and
 * suspended events to it unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionCallbacksDelegate implements ApiClientBase.ConnectionCallbacks
{
    /**
     * Receives every forwarded call. If it is null, each callback throws NullPointerException.
     */
    public final ConnectionListener callbacks;
    
    public ConnectionCallbacksDelegate(final ConnectionListener callbacks) {
        this.callbacks = callbacks;
    }
    
    @Override
    public final void onConnected(final Bundle bundle) {
        this.callbacks.onConnected(bundle);
    }
    
    @Override
    public final void onConnectionSuspended(final int cause) {
        this.callbacks.onConnectionSuspended(cause);
    }
}

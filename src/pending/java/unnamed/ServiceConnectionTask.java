/*
 * Finishes a pending connection to a remote service once its binder arrives.
 * verifyServiceConnection checks the binder's interface descriptor against the client's and builds
 * the service interface. It then moves the client's state to 4, clears the pending connection and
 * reports onConnected. handleConnectionFailure reports failures to the listener and the client.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class ServiceConnectionTask extends ServiceConnectionBase {
    public final RemoteServiceClient client;
    public final IBinder binder;

    public ServiceConnectionTask(RemoteServiceClient client, int i, IBinder iBinder, Bundle connectionHint) {
        super(client, i, connectionHint);
        this.client = client;
        this.binder = iBinder;
    }

    @Override
    public final void handleConnectionFailure(StatusDetails connectionStatus) {
        if (RemoteServiceClient.getConnectionFailedListener(this.client) != null) {
            RemoteServiceClient.getConnectionFailedListener(this.client).onConnectionFailed(connectionStatus);
        }
        this.client.onConnectionFailure(connectionStatus);
    }

    @Override
    public final boolean verifyServiceConnection() {
        String str;
        try {
            IBinder binder = this.binder;
            AnalyticsClient.requireNonNull(binder);
            str = binder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
        if (this.client.getInterfaceDescriptor().equals(str)) {
            IInterface createServiceInterface = this.client.createServiceInterface(this.binder);
            // The state moves to 4 only from 2 or 3; from any other state, or with no interface,
            // nothing is reported and false is returned.
            if (createServiceInterface != null && (RemoteServiceClient.tryUpdateState(this.client, 2, 4, createServiceInterface) || RemoteServiceClient.tryUpdateState(this.client, 3, 4, createServiceInterface))) {
                RemoteServiceClient.setPendingConnection(this.client, null);
                Bundle connectionHint = this.client.getConnectionHint();
                if (RemoteServiceClient.getConnectionCallbacks(this.client) != null) {
                    RemoteServiceClient.getConnectionCallbacks(this.client).onConnected(connectionHint);
                }
                return true;
            }
            return false;
        }
        Log.w("GmsClient", "service descriptor mismatch: " + this.client.getInterfaceDescriptor() + " vs. " + str);
        return false;
    }
}

/*
 * Chooses a connectivity listener based on whether the app holds ACCESS_NETWORK_STATE. With the
 * permission it returns a NetworkConnectivityMonitor wired to the callback; without it, a
 * NoOpLifecycleObserver. Either way the caller gets a non-null object.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class ConnectivityMonitorFactory implements MonitorFactory {
    @Override
    public ToggleListener build(
            Context context,
            ToggleListener.Callback listener) {
        final boolean hasPermission =
                PermissionChecks.checkSelfPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        // The message is built and logged only when the tag is loggable at DEBUG.
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            Log.d("ConnectivityMonitor", hasPermission
                    ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                    : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }

        return hasPermission ? new NetworkConnectivityMonitor(context, listener) : new NoOpLifecycleObserver();
    }
}

/*
 * Binder proxy for OrientationCallback bound to the IDeviceOrientationListener descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends RemoteBinderProxy implements OrientationCallback {
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

}

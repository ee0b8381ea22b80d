/*
 * Binder proxy passing the remote binder and its location-callback interface descriptor to the
 * base factory.
 */
package unnamed;

import android.os.IBinder;

public final class LocationCallbackProxy extends BaseProxyFactory implements LocationCallbackInterface {

    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }
}

/*
 * Receiving side of a Binder interface for location callbacks. Subclasses implement the callback
 * methods, and incoming transactions are decoded from their Parcel and routed by code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends CallbackStubBase implements LocationCallbackInterface {

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    public static LocationCallbackInterface asInterface(IBinder binder) {
        // A binder in the same process gives back its local implementation, so calls skip the
        // proxy and parceling.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (localInterface instanceof LocationCallbackInterface) {
            return (LocationCallbackInterface) localInterface;
        }
        return new LocationCallbackProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a LocationResult and code 2 a LocationAvailability; any other code
        // returns false so the transaction counts as unhandled.
        if (code == 1) {
            onLocationResult(ParcelUtils.readParcelable(data, LocationResult.CREATOR));
        } else if (code != 2) {
            return false;
        } else {
            onLocationAvailability(ParcelUtils.readParcelable(data, LocationAvailability.CREATOR));
        }
        return true;
    }
}

/*
 * Receives the map-ready callback over Binder and accepts only transaction code 1. It turns the
 * incoming binder into a GoogleMapDelegate and passes it to onMapReady.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapReadyStub extends AbstractStub implements OnMapReadyCallback {
    public OnMapReadyStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            // Other codes return false and are left unhandled here.
            return false;
        }
        GoogleMapDelegate iInterface;
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder gives a null delegate; a binder whose local interface is a
        // GoogleMapDelegate is used directly, and any other binder is wrapped in a
        // GoogleMapDelegateProxy.
        if (readStrongBinder == null) {
            iInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapDelegate) {
                iInterface = (GoogleMapDelegate) queryLocalInterface;
            } else {
                iInterface = new GoogleMapDelegateProxy(readStrongBinder);
            }
        }
        onMapReady(iInterface);
        parcel2.writeNoException();
        return true;
    }
}

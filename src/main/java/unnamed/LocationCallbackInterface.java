/*
 * Binder-style callback contract for location updates: one method reports whether location is
 * available, the other delivers results.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackInterface extends IInterface {
    void onLocationAvailability(LocationAvailability availability) throws RemoteException;

    /**
     * Declared to throw RemoteException because implementations may be invoked across process
     * boundaries.
     */
    void onLocationResult(LocationResult result) throws RemoteException;
}

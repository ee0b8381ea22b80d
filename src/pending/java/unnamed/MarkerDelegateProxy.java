/*
 * Client-side proxy for the maps IMarkerDelegate binder interface. Each method writes its
 * arguments into a fresh data parcel, sends a fixed transaction code and reads any result from the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MarkerDelegateProxy extends MarkerBinderProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final void remove() throws RemoteException {
        // Sent one-way with code 1, so no reply parcel is read or recycled.
        transactOneway(1, obtainData());
    }

    @Override
    public final int getIndex() throws RemoteException {
        Parcel originalDataObject = obtainData();
        Parcel dataSecond = transact(17, originalDataObject);
        int dataSecondProjection = dataSecond.readInt();
        dataSecond.recycle();
        return dataSecondProjection;
    }

    @Override
    public final boolean isSameAs(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel originalDataObject = obtainData();
        ParcelHelper.writeInterface(originalDataObject, markerDelegate);
        Parcel dataSecond = transact(16, originalDataObject);
        // The boolean reply is read through ParcelHelper, and the reply is recycled only after the
        // value is taken.
        boolean dataSecondProjection = ParcelHelper.readBoolean(dataSecond);
        dataSecond.recycle();
        return dataSecondProjection;
    }
}

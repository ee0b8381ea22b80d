/*
 * Helper base for Binder proxies. createRequestParcel starts a request with the interface token,
 * and the caller then passes it to one of the transact methods, which recycles it. A request
 * parcel must not be used again after either call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Flag 1 makes the call one-way, so no reply parcel is passed and no result or exception comes
     * back.
     */
    public final void transactOneWay(int code, Parcel data) throws RemoteException {
        try {
            binder.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public final void transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}

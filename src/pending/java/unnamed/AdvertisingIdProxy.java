/*
 * Client-side binder proxy for the advertising-ID service interface named in the descriptor. Each
 * call builds a request parcel and runs a transaction by code, 1 for the ID and 2 for the tracking
 * flag. It then reads one value from the reply and recycles the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BaseBinderProxy implements AdvertisingIdService {


    public AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }


    @Override
    public final String getId() throws RemoteException {
        Parcel reply = this.transactAndReadReply(1, this.obtainRequest());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = this.obtainRequest();
        ParcelHelper.writeBoolean(parcel, true);
        parcel = this.transactAndReadReply(2, parcel);
        boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }
}

/*
 * Client-side Binder proxy for a remote event handler interface, marshalling each call into a
 * Parcel under the interface token.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends BaseBinderProxy implements RemoteEventService {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final void sendEvent(String subjectPrefix, String subject, Bundle data, long ms) throws RemoteException {
        // The write order defines the Parcel layout, so reordering these writes breaks reading on
        // the remote side. The call is sent as transaction 1.
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(subjectPrefix);
        parcel.writeString(subject);
        ParcelHelper.writeParcelable(parcel, data);
        parcel.writeLong(ms);
        sendTransaction(1, parcel);
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Transaction 2 returns the version as one int, and the reply parcel is recycled after
        // reading.
        Parcel reply = transactForReply(2, obtainAndWriteInterfaceToken());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }
}

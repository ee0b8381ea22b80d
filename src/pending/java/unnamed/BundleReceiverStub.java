/*
 * Binder stub that unpacks incoming transactions and hands the received bundle to receiveBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends BinderStub implements BundleReceiverApi {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        // Only code 1 is handled: its bundle is read and delivered, then a no-exception header is
        // written to the reply. Any other code returns false.
        switch (code) {
            case 1:
                receiveBundle(ParcelReader.readTyped(data, Bundle.CREATOR));
                reply.writeNoException();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}

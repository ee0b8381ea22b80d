/*
 * Binder stub for the callback interface named in the constructor; it accepts only transaction
 * code 2, reads a Bundle from the parcel and hands it to onResult.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppReviewCallbackStub extends ServiceBinderStub implements BundleCallback {
    public InAppReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 2) {
            // Any other code returns false, marking the transaction as unhandled.
            return false;
        }
        Bundle bundle = (Bundle) ParcelReader.readTypedObject(parcel, Bundle.CREATOR);
        ParcelReader.enforceNoDataAvail(parcel);
        onResult(bundle);
        return true;
    }
}

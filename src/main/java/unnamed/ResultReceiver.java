/*
 * Binder IPC contract with a single call, send, which carries an int code and an optional Bundle.
 * On the receiving side, ResultReceiverStub reads transaction 1 in onTransact and passes it to its
 * own send implementation. On the calling side, RemoteProxy writes the same fields in the same
 * order and fires a one-way transaction. asInterface chooses between the two depending on whether
 * the binder lives in this process. ParcelUtils decodes the nullable Bundle with a presence flag.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultReceiver extends IInterface {

    /**
     * Replacing every '$' with '.' yields the dotted descriptor that both the proxy's
     * writeInterfaceToken and the stub's enforceInterface must match.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    abstract class ResultReceiverStub extends Binder implements ResultReceiver {
        public ResultReceiverStub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            attachInterface(this, ResultReceiver.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when queryLocalInterface finds one
         * implementing this interface, and otherwise a RemoteProxy wrapping the binder.
         */
        public static ResultReceiver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(ResultReceiver.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultReceiver)) {
                return new RemoteProxy(iBinder);
            }
            return (ResultReceiver) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = ResultReceiver.DESCRIPTOR;
            // Only codes in the user call range carry an interface token; INTERFACE_TRANSACTION
            // falls outside that range and is answered with the descriptor below.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Code 1 is send; any other code falls through to Binder's default handling.
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                // Reads in the proxy's write order: the int first, then the presence flag and the
                // Bundle.
                send(data.readInt(), (Bundle) ResultReceiver.ParcelUtils.readParcelable(data, Bundle.CREATOR));
                return true;
            }
            reply.writeString(descriptor);
            return true;
        }

        public static class RemoteProxy implements ResultReceiver {

            public IBinder remote;

            public RemoteProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // Writes the bundle behind a presence flag, as read by ParcelUtils.readNullableParcelable.
            @Override
            public void send(int i, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ResultReceiver.DESCRIPTOR);
                    data.writeInt(i);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // One-way with a null reply parcel, so the call returns without waiting for
                    // the receiver to run send.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }

    void send(int i, Bundle bundle) throws RemoteException;

    class ParcelUtils {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // A flag of 0 means the sender wrote no Bundle; any other value means one follows in
            // the parcel.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }
}

package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.Throughput;

/**
 * Binder interface for the DFU service. Each call uses a fixed transaction code shared by Proxy
 * and Stub.onTransact: start 1, activeImage 2, abort 3, getCurrentOtaState 4, getThroughput 5,
 * addCallback 6, removeCallback 7. Changing a code on only one side breaks that call.
 */
public interface RealsilDfu extends IInterface {
    boolean abort() throws RemoteException;

    boolean activeImage(boolean z) throws RemoteException;

    boolean addCallback(String str, DfuCallback dfuCallback) throws RemoteException;

    int getCurrentOtaState() throws RemoteException;

    /**
     * Unlike the other methods this declares no RemoteException, so Proxy reports a transport
     * failure as a RuntimeException.
     */
    Throughput getThroughput();

    void removeCallback(String str, DfuCallback dfuCallback) throws RemoteException;

    boolean start(String str, DfuConfig dfuConfig) throws RemoteException;

    public static abstract class Stub extends Binder implements RealsilDfu {
        /**
         * Proxy writes this as the interface token and the Stub checks it, so both sides must use
         * the same string.
         */
        static final String DESCRIPTOR = "com.realsil.sdk.dfu.IRealsilDfu";

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side. Arguments are written in exactly the order onTransact reads them.
         */
        public static class Proxy implements RealsilDfu {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean start(String str, DfuConfig dfuConfig) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    // A 1 or 0 flag comes before the config so the receiving side can rebuild
                    // null. The Stub reads the flag first.
                    if (dfuConfig != null) {
                        obtain.writeInt(1);
                        dfuConfig.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    this.remote.transact(1, obtain, obtain2, 0);
                    // This must come before reading the result. It rethrows an exception reported
                    // by the remote side, and such a reply holds no result.
                    obtain2.readException();
                    // Any nonzero int means true, matching the 1 or 0 written by the Stub.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Both parcels are recycled on every path, including when an exception is
                    // thrown.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean activeImage(boolean z) throws RemoteException {
                boolean z2 = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(z ? 1 : 0);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z2 = true;
                    }
                    return z2;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean abort() throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int getCurrentOtaState() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean addCallback(String str, DfuCallback dfuCallback) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeStrongBinder(dfuCallback != null ? dfuCallback.asBinder() : null);
                    this.remote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void removeCallback(String str, DfuCallback dfuCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeStrongBinder(dfuCallback != null ? dfuCallback.asBinder() : null);
                    this.remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public Throughput getThroughput() {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    // A 0 flag means the service returned null.
                    return obtain2.readInt() != 0 ? Throughput.CREATOR.createFromParcel(obtain2) : null;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Null in gives null out. A binder in the same process yields the local object itself, so
         * calls skip parceling. A remote binder is wrapped in a Proxy.
         */
        public static RealsilDfu asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RealsilDfu)) {
                return new Proxy(iBinder);
            }
            return (RealsilDfu) queryLocalInterface;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface finds it through
            // queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            boolean z = false;
            // This is IBinder.INTERFACE_TRANSACTION. It answers a descriptor query without
            // enforceInterface.
            if (i == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            switch (i) {
                case 1:
                    // Rejects a request whose interface token differs from DESCRIPTOR.
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean start = start(parcel.readString(), parcel.readInt() != 0 ? DfuConfig.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    parcel2.writeInt(start ? 1 : 0);
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    if (parcel.readInt() != 0) {
                        z = true;
                    }
                    boolean activeImage = activeImage(z);
                    parcel2.writeNoException();
                    parcel2.writeInt(activeImage ? 1 : 0);
                    return true;
                case 3:
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean abort = abort();
                    parcel2.writeNoException();
                    parcel2.writeInt(abort ? 1 : 0);
                    return true;
                case 4:
                    parcel.enforceInterface(DESCRIPTOR);
                    int currentOtaState = getCurrentOtaState();
                    parcel2.writeNoException();
                    parcel2.writeInt(currentOtaState);
                    return true;
                case 5:
                    parcel.enforceInterface(DESCRIPTOR);
                    Throughput throughput = getThroughput();
                    parcel2.writeNoException();
                    if (throughput != null) {
                        parcel2.writeInt(1);
                        // A presence int, read by Proxy.getThroughput, is written before the
                        // Throughput, which uses flag 1, the parcelable return-value flag.
                        throughput.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 6:
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean addCallback = addCallback(parcel.readString(), DfuCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    parcel2.writeInt(addCallback ? 1 : 0);
                    return true;
                case 7:
                    parcel.enforceInterface(DESCRIPTOR);
                    // removeCallback replies with no result int, so Proxy reads only the exception
                    // header.
                    removeCallback(parcel.readString(), DfuCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }
}

/*
 * Binder interface for a firmware update service: Proxy turns each call into a Parcel sent under a
 * numeric transaction code, and Stub.onTransact reads that Parcel back and calls the local
 * implementation. The codes are 1 start, 2 activeImage, 3 abort, 4 getCurrentOtaState, 5
 * getThroughput, 6 addCallback and 7 removeCallback, and each side must write and read the fields
 * in the same order. asInterface chooses between the in-process object and a Proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.Throughput;

public interface RealsilDfu extends IInterface {
    boolean abort() throws RemoteException;

    boolean activeImage(boolean z) throws RemoteException;

    boolean addCallback(String str, DfuCallback dfuCallback) throws RemoteException;

    int getCurrentOtaState() throws RemoteException;

    Throughput getThroughput();

    void removeCallback(String str, DfuCallback dfuCallback) throws RemoteException;

    boolean start(String str, DfuConfig dfuConfig) throws RemoteException;

    public static abstract class Stub extends Binder implements RealsilDfu {
        /**
         * Written first on every proxy call and checked by enforceInterface on the receiving side,
         * and also registered by the Stub constructor; both ends must use the same value or calls
         * are rejected.
         */
        static final String DESCRIPTOR = "com.realsil.sdk.dfu.IRealsilDfu";

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side: each method obtains two parcels, writes the token and arguments, calls
         * transact with flags 0 so it waits for the reply, reads the exception header and then the
         * result, and recycles both parcels in finally even when transact throws.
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
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // A presence int comes before the config, 1 followed by the config or 0 alone,
                    // because onTransact case 1 reads that int to decide whether to build a
                    // DfuConfig.
                    if (dfuConfig != null) {
                        data.writeInt(1);
                        dfuConfig.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(1, data, reply, 0);
                    // Consumes the header written by writeNoException and rethrows any exception
                    // the remote side wrote, so it must come before readInt.
                    reply.readException();
                    // Booleans travel as ints, and any nonzero value is read as true.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean activeImage(boolean z) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The flag is sent as 1 or 0, matching case 2, which treats any nonzero int as
                    // true.
                    data.writeInt(z ? 1 : 0);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean abort() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentOtaState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean addCallback(String str, DfuCallback dfuCallback) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // The callback is sent as its binder, or a null binder when the callback is
                    // null; case 6 reads it back with readStrongBinder in this same position.
                    data.writeStrongBinder(dfuCallback != null ? dfuCallback.asBinder() : null);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeCallback(String str, DfuCallback dfuCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeStrongBinder(dfuCallback != null ? dfuCallback.asBinder() : null);
                    // No result value is read here because case 7 writes only the no-exception
                    // header.
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The interface method declares no RemoteException, so a transport failure is rethrown
             * wrapped in a RuntimeException.
             */
            @Override
            public Throughput getThroughput() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    // A presence int of 0 yields null; otherwise the Throughput follows it in the
                    // reply.
                    return reply.readInt() != 0 ? Throughput.CREATOR.createFromParcel(reply) : null;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Null in gives null out; when the binder's local interface for DESCRIPTOR is a
         * RealsilDfu, that object is returned and calls skip marshalling, and any other binder is
         * wrapped in a Proxy.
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
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it, which lets
            // asInterface return it directly for callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean z = false;
            // A descriptor query is answered without enforceInterface.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read as the string, then the presence int, then the config
                    // only when that int is nonzero.
                    boolean start = start(data.readString(), data.readInt() != 0 ? DfuConfig.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(start ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        z = true;
                    }
                    boolean activeImage = activeImage(z);
                    reply.writeNoException();
                    reply.writeInt(activeImage ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    boolean abort = abort();
                    reply.writeNoException();
                    reply.writeInt(abort ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    int currentOtaState = getCurrentOtaState();
                    reply.writeNoException();
                    reply.writeInt(currentOtaState);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    Throughput throughput = getThroughput();
                    reply.writeNoException();
                    if (throughput != null) {
                        reply.writeInt(1);
                        // A presence int, read by Proxy.getThroughput, is written before the
                        // Throughput.
                        throughput.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    // The string is read before the binder, the order in which Proxy.addCallback
                    // wrote them.
                    boolean addCallback = addCallback(data.readString(), DfuCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(addCallback ? 1 : 0);
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    removeCallback(data.readString(), DfuCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}

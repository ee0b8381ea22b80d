/*
 * Defines a Binder contract for controlling and polling a firmware upgrade from another process:
 * setting a state listener, starting, pausing and cancelling it, and reading its running flag,
 * state, progress and completion. Callers get an implementation from Stub.asInterface. In-process
 * callers receive the local object itself; remote callers receive a Proxy that writes each call
 * into a Parcel and sends it under a transaction code. On the serving side, Stub.onTransact reads
 * that code, checks the interface token, calls the abstract method and writes the reply in the
 * exact layout the Proxy reads back. When the binder reports a code as unhandled, a Proxy call
 * falls back to the static default implementation.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Only isFinished and getProgress are declared up here; the other operations are declared after
 * Stub, and all of them form the one contract that Stub and Proxy implement.
 */
public interface IFirmwareUpgrade extends IInterface {

    boolean isFinished() throws RemoteException;

    int getProgress() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IFirmwareUpgrade {


        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return the
            // object itself, which is how asInterface skips the Proxy for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IFirmwareUpgrade interface,
         * generating a proxy if needed.
         */
        public static IFirmwareUpgrade asInterface(IBinder obj) {
            // A null binder maps to null rather than to a Proxy around nothing.
            if ((obj==null)) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, so it is returned
            // directly and calls skip Parcel marshalling.
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (((iface!=null)&&(iface instanceof IFirmwareUpgrade))) {
                return ((IFirmwareUpgrade)iface);
            }
            // Any other binder gets a new Proxy, so every call becomes a blocking transaction.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query; replying with DESCRIPTOR
            // lets a client confirm which interface this binder serves.
            if(code == INTERFACE_TRANSACTION){
                reply.writeString(DESCRIPTOR);
                return true;
            }

            // Each case first calls enforceInterface, which throws when the token the Proxy wrote
            // differs. It then writes writeNoException before any result, because the Proxy calls
            // readException before it reads a value.
            switch (code) {
                case TRANSACTION_setListener: {
                    data.enforceInterface(DESCRIPTOR);
                    FirmwareUpgradeStateListener mode;
                    // The listener arrives as a raw binder; asInterface turns it into a local
                    // object or a proxy back to the caller, and a null binder yields a null
                    // listener.
                    mode = FirmwareUpgradeStateListener.Stub.asInterface(data.readStrongBinder());

                    this.setListener(mode);
                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_startUpgrade: {
                    data.enforceInterface(DESCRIPTOR);

                    this.startUpgrade();
                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_isRunning: {
                    data.enforceInterface(DESCRIPTOR);

                    Boolean result = this.isRunning();
                    reply.writeNoException();

                    // Booleans travel as an int, 1 for true and 0 for false; the Proxy reads any
                    // non-zero value as true.
                    reply.writeInt((result?1:0));

                    return true;
                }
                case TRANSACTION_getState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancel: {
                    data.enforceInterface(DESCRIPTOR);
                    this.cancel();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getUpgradeProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    // getProgress is served under TRANSACTION_getUpgradeProgress, the same code
                    // the Proxy's getProgress sends, so both sides must change together.
                    int _result = this.getProgress();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isFinished();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }

                // Codes not listed here are left to Binder's own handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation that turns every operation into a synchronous transaction on
         * the wrapped binder. Each method obtains two Parcels and recycles them in finally, so
         * they return to the pool even when transact or readException throws.
         */
        public static class Proxy implements IFirmwareUpgrade {

            /**
             * Every transaction goes to this binder, and asBinder returns it so the proxy can be
             * passed on as that binder.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setListener(FirmwareUpgradeStateListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, which the server's asInterface
                    // turns back into null.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);

                    // Flag 0 makes a blocking two-way call. A false status means the remote side
                    // did not handle the code; the call is then redirected to the default
                    // implementation when one is set, and otherwise continues to readException.
                    boolean status = remote.transact(TRANSACTION_setListener, data, reply, 0);
                    if (!status && IFirmwareUpgrade.Stub.getDefaultImpl() != null) {
                        IFirmwareUpgrade.Stub.getDefaultImpl().setListener(listener);
                        return;
                    }

                    // Rethrows an exception the server recorded in the reply; a reply that starts
                    // with writeNoException passes.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startUpgrade() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = remote.transact(TRANSACTION_startUpgrade, data, reply, 0);

                    if(!status && IFirmwareUpgrade.Stub.getDefaultImpl() != null) {
                        IFirmwareUpgrade.Stub.getDefaultImpl().startUpgrade();
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    boolean status = remote.transact(TRANSACTION_isRunning, data, reply, 0);
                    if(!status && IFirmwareUpgrade.Stub.getDefaultImpl() != null) {
                        return IFirmwareUpgrade.Stub.getDefaultImpl().isRunning();
                    }


                    reply.readException();

                    // This read must come after readException, because the reply holds the
                    // no-exception marker first and the int written by onTransact after it.
                    return reply.readInt() != 0 ? true: false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = remote.transact(IFirmwareUpgrade.Stub.TRANSACTION_getState, data, reply, 0);
                    if (!status && IFirmwareUpgrade.Stub.getDefaultImpl() != null) {
                        return IFirmwareUpgrade.Stub.getDefaultImpl().getState();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(IFirmwareUpgrade.Stub.TRANSACTION_pause, _data, _reply, 0);
                    if (!_status && IFirmwareUpgrade.Stub.getDefaultImpl() != null) {
                        IFirmwareUpgrade.Stub.getDefaultImpl().pause();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = remote.transact(IFirmwareUpgrade.Stub.TRANSACTION_cancel, data, reply, 0);
                    if (!status && IFirmwareUpgrade.Stub.getDefaultImpl() != null) {
                        IFirmwareUpgrade.Stub.getDefaultImpl().cancel();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getProgress() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(IFirmwareUpgrade.Stub.TRANSACTION_getUpgradeProgress, _data, _reply, 0);
                    if (!_status && IFirmwareUpgrade.Stub.getDefaultImpl() != null) {
                        return IFirmwareUpgrade.Stub.getDefaultImpl().getProgress();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isFinished() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(IFirmwareUpgrade.Stub.TRANSACTION_isFinished, _data, _reply, 0);
                    if (!_status && IFirmwareUpgrade.Stub.getDefaultImpl() != null) {
                        return IFirmwareUpgrade.Stub.getDefaultImpl().isFinished();
                    }
                    _reply.readException();
                    // Any non-zero int reads as true, matching the 1/0 encoding in onTransact.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared fallback for all Proxy instances, read through Stub.getDefaultImpl; while it
             * is null, unhandled transactions are not redirected.
             */
            public static IFirmwareUpgrade defaultImpl;
        }

        /**
         * The codes are consecutive offsets from FIRST_CALL_TRANSACTION, so Proxy and Stub must
         * agree on every offset; inserting or reordering one shifts the code of each later
         * operation.
         */
        static final int TRANSACTION_setListener = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_startUpgrade = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isRunning = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getUpgradeProgress = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_isFinished = IBinder.FIRST_CALL_TRANSACTION + 7;

        public static IFirmwareUpgrade getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }

    void setListener(FirmwareUpgradeStateListener listener) throws RemoteException;
    void startUpgrade() throws RemoteException;

    boolean isRunning() throws RemoteException;

    int getState() throws RemoteException;

    void pause() throws RemoteException;

    void cancel() throws RemoteException;


    /**
     * Interface token that each Proxy call writes first and that onTransact checks with
     * enforceInterface; both processes must use the identical string.
     */
    static final String DESCRIPTOR = "com.torrodex.decathlonconnect.IFirmwareUpgrade";

}

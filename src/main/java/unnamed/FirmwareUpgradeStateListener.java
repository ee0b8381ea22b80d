/*
 * Declares a Binder callback interface with three notifications and a Stub/Proxy pair that carries
 * them between processes. A holder of an IBinder calls Stub.asInterface and gets either the local
 * object or a Proxy. Each Proxy method writes the interface token and its arguments into a Parcel
 * and sends transaction code 1, 2 or 3. Stub.onTransact checks the token, reads the arguments back
 * and calls the matching abstract method. The write order in Proxy and the read order in
 * onTransact must therefore stay in step.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FirmwareUpgradeStateListener extends IInterface {
    abstract class Stub extends Binder implements FirmwareUpgradeStateListener {
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface returns it to callers in the same process.
            attachInterface(this, "com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
                    // Arguments are read in the exact order the Proxy writes them, and a boolean
                    // travels as an int in which any non-zero value means true.
                    onStateUpdate(data.readString(), data.readInt(), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
                    onStepChanged(data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
                    onFailure(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                // Answers a descriptor query by writing the descriptor string into the reply, with
                // no interface-token check.
                case 1598968902: {
                    reply.writeString("com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static FirmwareUpgradeStateListener asInterface(IBinder binder) {
            if (binder == null) return null;
            // A non-null local interface means the binder object lives in this process, so calls
            // reach it directly without marshalling.
            IInterface iin = binder.queryLocalInterface("com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
            if (iin != null && iin instanceof FirmwareUpgradeStateListener) {
                return (FirmwareUpgradeStateListener) iin;
            }
            return new Proxy(binder);
        }

        public static FirmwareUpgradeStateListener getDefaultImpl() {
            return Proxy.DEFAULT_IMPL;
        }

        /**
         * Client-side implementation that packs each call into a Parcel and sends it through the
         * remote binder with flags 0, so each call waits for the reply.
         */
        public static class Proxy implements FirmwareUpgradeStateListener {
            public IBinder remote;
            /**
             * Static fallback that every Proxy method calls only when transact returns false.
             */
            public static FirmwareUpgradeStateListener DEFAULT_IMPL;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStateUpdate(String state, int step, int percent, boolean completed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
                    data.writeString(state);
                    data.writeInt(step);
                    data.writeInt(percent);
                    data.writeInt(completed ? 1 : 0);
                    // When transact returns false and a default implementation is set, the call
                    // goes to that implementation locally and the reply is not read.
                    boolean status = remote.transact(1, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStateUpdate(state, step, percent, completed);
                        return;
                    }
                    // Rethrows any exception that the receiving side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStepChanged(int step, boolean retry) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
                    data.writeInt(step);
                    data.writeInt(retry ? 1 : 0);
                    boolean status = remote.transact(2, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStepChanged(step, retry);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailure(int step, String message, boolean retry) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.torrodex.decathlonconnect.IFirmwareUpgradeStateListener");
                    data.writeInt(step);
                    data.writeString(message);
                    data.writeInt(retry ? 1 : 0);
                    boolean status = remote.transact(3, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onFailure(step, message, retry);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onFailure(int code, String description, boolean fatal) throws RemoteException;
    void onStateUpdate(String stage, int percent, int speed, boolean forced) throws RemoteException;
    void onStepChanged(int step, boolean retry) throws RemoteException;
}

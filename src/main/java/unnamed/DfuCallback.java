/*
 * Binder plumbing for a callback interface that declares no calls. Stub is the local object
 * registered under DESCRIPTOR, and asInterface turns any IBinder back into a DfuCallback. Proxy
 * wraps a binder from another process and only hands it back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback binder that {@link RealsilDfu#addCallback} and {@code removeCallback} hand to the
 * DFU service. It declares no calls of its own.
 */
public interface DfuCallback extends IInterface {

    public static abstract class Stub extends Binder implements DfuCallback {
        /**
         * The token that queryLocalInterface matches in asInterface; both sides must use the same
         * string for a local binder to be recognised.
         */
        static final String DESCRIPTOR = "unnamed.DfuCallback";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets asInterface return the Stub
            // itself, instead of a Proxy, when the binder lives in this process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null, a binder of this process its own object, a remote binder a Proxy. */
        public static DfuCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface instanceof DfuCallback) {
                return (DfuCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Sends nothing: with no calls declared, the proxy only keeps the remote binder so that
         * asBinder can return it.
         */
        public static class Proxy implements DfuCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

/*
 * Defines a Binder interface for a custom tabs service together with its client-side marshalling.
 * Stub.asInterface turns an IBinder into a RemoteCustomTabsService. Each Proxy method packs its
 * arguments into a Parcel behind the "android.support.customtabs.ICustomTabsService" token, sends
 * them with remote.transact under a fixed code, and reads back an exception slot and an int that
 * becomes the boolean result. When transact reports the code unhandled and Proxy.defaultImpl is
 * set, that implementation takes the call instead.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface RemoteCustomTabsService extends IInterface {
    boolean launchUrl(zm3 session, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    abstract class Stub extends Binder implements RemoteCustomTabsService {
        /**
         * A null binder yields null. A local object implementing this interface is returned as is,
         * so same-process calls skip parceling; any other binder gets a new Proxy on each call.
         */
        public static RemoteCustomTabsService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iInterface == null || !(iInterface instanceof RemoteCustomTabsService)) {
                return new Proxy(obj);
            }
            return (RemoteCustomTabsService) iInterface;
        }

        /**
         * Returns Proxy.defaultImpl, which stays null until some caller assigns it; Proxy methods
         * consult it only after a transact returns false.
         */
        public static RemoteCustomTabsService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static class Proxy implements RemoteCustomTabsService {
            public static RemoteCustomTabsService defaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean launchUrl(zm3 session, Uri url, Bundle headers, List<Bundle> otherLikelyBundles) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must come first because the receiving side checks it before
                    // reading any argument; the rest is written in the exact order the service
                    // reads it back.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(session != null ? session.asBinder() : null);
                    boolean _status = true;
                    // Nullable Parcelables carry a leading 1 or 0 so the reader knows whether a
                    // value follows; e.g. a Uri with null extras writes 1, the Uri, then 0.
                    if (url != null) {
                        _data.writeInt(1);
                        url.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (headers != null) {
                        _data.writeInt(1);
                        headers.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // writeTypedList writes the element count, or -1 for a null list, followed by
                    // the Bundles.
                    _data.writeTypedList(otherLikelyBundles);
                    // Code 4 must match the service's dispatch for launchUrl. A false from
                    // transact falls back to defaultImpl when one is set; otherwise the reply is
                    // read as usual.
                    if (!this.remote.transact(4, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().launchUrl(session, url, headers, otherLikelyBundles);
                    }
                    // readException rethrows an exception the service wrote into the reply before
                    // the result int is read; any nonzero int means true.
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        _status = false;
                    }
                    return _status;
                } finally {
                    // Both parcels return to the pool on every path, including the early return
                    // through defaultImpl and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean createSession(zm3 session) throws RemoteException {
                boolean _status = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(session != null ? session.asBinder() : null);
                    // Code 3 here, 2 for warmUp and 10 for updateVisuals; each follows the same
                    // token, transact, fallback and reply sequence as launchUrl.
                    if (!this.remote.transact(3, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createSession(session);
                    }
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        _status = false;
                    }
                    return _status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean warmUp(long flags) throws RemoteException {
                boolean _status = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(flags);
                    if (!this.remote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().warmUp(flags);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        return true;
                    }
                    return _status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean updateVisuals(zm3 session, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(session != null ? session.asBinder() : null);
                    boolean _status = true;
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.remote.transact(10, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateVisuals(session, bundle);
                    }
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        _status = false;
                    }
                    return _status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    boolean createSession(zm3 session) throws RemoteException;

    boolean warmUp(long flags) throws RemoteException;

    boolean updateVisuals(zm3 session, Bundle bundle) throws RemoteException;
}

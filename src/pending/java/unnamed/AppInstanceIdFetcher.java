/*
 * f8c subclass built with its connection and true. a() passes the callback to
 * getCachedAppInstanceId on the object reached through k9c.k and pd6.j, and b() calls the
 * callback's v with null.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdFetcher extends f8c {

    public final k9c connection;

    public final d4c callback;

    public AppInstanceIdFetcher(k9c connection, d4c callback) {
        super(connection, true);
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        pd6.j(k9c.k(this.connection)).getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void b() {
        this.callback.v(null);
    }
}

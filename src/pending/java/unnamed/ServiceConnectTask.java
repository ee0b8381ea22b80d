/*
 * Runnable that, while holding the lock on connection, calls klc.d(connection, false) and, when
 * connection.c.H() is false, logs "Connected to service" and passes reporter to connection.c.s;
 * the lock makes this exclusive with other blocks synchronized on that object.
 */
package unnamed;

public final class ServiceConnectTask implements Runnable {
    public final klc connection;
    public final h9c reporter;

    public ServiceConnectTask(klc serviceConnection, h9c remote) {
        this.connection = serviceConnection;
        this.reporter = remote;
    }

    @Override
    public final void run() {
        synchronized (this.connection) {
            klc.d(this.connection, false);
            if (!this.connection.c.H()) {
                this.connection.c.a.f().w().a("Connected to service");
                this.connection.c.s(this.reporter);
            }
        }
    }
}

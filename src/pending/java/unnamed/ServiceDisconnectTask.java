/*
 * Captures a connection and a component name so the disconnect is reported to the connection's
 * ReportService when the task runs, not when it is created.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceDisconnectTask implements Runnable {
    public final ReportServiceConnection connection;
    public final ComponentName componentName;

    public ServiceDisconnectTask(ReportServiceConnection connection, ComponentName componentName) {
        this.connection = connection;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        ReportService.onServiceDisconnected(this.connection.service, this.componentName);
    }
}

/*
 * Runnable that asks the connected remote reporter to reset data for one request. With no
 * connected service, it logs an error and returns before onServiceCallDone. Otherwise it calls
 * resetData, logs a RemoteException instead of propagating it, and then calls onServiceCallDone.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.os.RemoteException;

public final class ResetDataTask implements Runnable {
    public final ServiceRequest request;
    public final ReportService manager;

    public ResetDataTask(ReportService reportService, ServiceRequest serviceRequest) {
        this.manager = reportService;
        this.request = serviceRequest;
    }

    @Override
    public final void run() {
        RemoteReporter reporter = ReportService.getConnectedService(this.manager);
        if (reporter == null) {
            this.manager.runtime.getLogger().error().log("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            Preconditions.checkNotNull(this.request);
            reporter.resetData(this.request);
        } catch (RemoteException e) {
            this.manager.runtime.getLogger().error().logWithArg("Failed to reset data on the service: remote exception", e);
        }
        ReportService.onServiceCallDone(this.manager);
    }
}

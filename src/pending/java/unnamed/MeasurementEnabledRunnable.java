/*
 * Sends an app's metadata to a measurement service via sendMeasurementEnabled. When no service is
 * available or the remote call fails, it logs an error instead. After a successful send it
 * notifies the ReportService through onRequestSent.
 */
package unnamed;

import android.os.RemoteException;

public final class MeasurementEnabledRunnable implements Runnable {
    public final ReportService service;
    public final AppMetadata appMetadata;

    public MeasurementEnabledRunnable(ReportService reportService, AppMetadata appMetadata) {
        this.service = reportService;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        // null means there is no service to call, and the shown code makes no retry.
        MeasurementService g = ReportService.getService(this.service);
        if (g == null) {
            this.service.host.getLogger().error().log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            AnalyticsClient.checkNotNull(this.appMetadata);
            g.sendMeasurementEnabled(this.appMetadata);
            // Reached only when the remote call returned without a RemoteException.
            ReportService.onRequestSent(this.service);
        } catch (RemoteException e) {
            this.service.host.getLogger().error().logWithArg("Failed to send measurementEnabled to the service", e);
        }
    }
}

/*
 * A scheduled task that, on inactivity, disconnects its report service if the service is still
 * connected.
 */
package unnamed;

public final class InactivityTask extends ScheduledTask {
    public final ReportService connection;

    public InactivityTask(ReportService reportService, TaskHost clock) {
        super(clock);
        this.connection = reportService;
    }

    @Override
    public final void onInactivity() {
        ReportService reportService = this.connection;
        reportService.checkOnWorkerThread();
        // Already disconnected: returns without logging or disconnecting again.
        if (!reportService.isConnected()) {
            return;
        }
        reportService.host.getLogger().verbose().log("Inactivity, disconnecting from the service");
        reportService.disconnect();
    }
}

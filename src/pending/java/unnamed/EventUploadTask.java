/*
 * Asks the remote reporter held by a ReportService to bundle one named event, then reports the
 * resulting bytes to the batch service.
 */
package unnamed;

import android.os.RemoteException;

public final class EventUploadTask implements Runnable {
    public final SyncRequest callback;
    public final String eventName;
    public final ReportService container;
    public final ResultCallback resultCallback;

    public EventUploadTask(ReportService reportService, SyncRequest syncRequest, String eventName, ResultCallback resultCallback) {
        this.container = reportService;
        this.callback = syncRequest;
        this.eventName = eventName;
        this.resultCallback = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null when no reporter is available or when bundleEvent throws, and onSendFinished
        // then receives null.
        byte[] eventBytes = null;
        try {
            RemoteReporter remoteReporter = ReportService.getRemoteReporter(this.container);
            if (remoteReporter == null) {
                this.container.app.getLogger().getErrorLogger().warn("Discarding data. Failed to send event to service to bundle");
                return;
            }
            eventBytes = remoteReporter.bundleEvent(this.callback, this.eventName);
            ReportService.onEventSent(this.container);
        } catch (RemoteException e) {
            this.container.app.getLogger().getErrorLogger().error("Failed to send event to the service to bundle", e);
        } finally {
            // The finally block runs on every exit, including the early return, so the result
            // callback is passed to onSendFinished each time.
            this.container.app.getBatchService().onSendFinished(this.resultCallback, eventBytes);
        }
    }
}

/*
 * Makes one remote call that reports a screen together with the host app's package name. It then
 * reports success to the owning ReportService, or logs the failure.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Sends the current screen, or an empty one when none is set, to the remote service.
 */
public final class ScreenSendTask implements Runnable {
    public final ReportService service;
    public final ScreenInfo screen;

    public ScreenSendTask(final ReportService owner, final ScreenInfo screen) {
        this.service = owner;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // If no remote reporter is available, the failure is logged and nothing is sent or marked
        // as succeeded.
        final RemoteReporter reporter = ReportService.getRemoteReporter(this.service);
        if (reporter == null) {
            this.service.host.getLogger().error().log("Failed to send current screen to service");
            return;
        }
        try {
            final ScreenInfo currentScreen = this.screen;
            // A null screen is sent as id 0 with a null name and class.
            if (currentScreen == null) {
                reporter.sendCurrentScreen(0L, null, null, this.service.host.getContext().getPackageName());
            } else {
                reporter.sendCurrentScreen(currentScreen.screenId, currentScreen.screenName,
                        currentScreen.screenClass, this.service.host.getContext().getPackageName());
            }
            // The success callback runs only when the send returns normally. A RemoteException
            // skips it and is logged below rather than rethrown.
            ReportService.onRemoteCallSucceeded(this.service);
        }
        catch (RemoteException ex) {
            this.service.host.getLogger().error().log("Failed to send current screen to the service", ex);
        }
    }
}

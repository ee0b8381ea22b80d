/*
 * Runnable that forwards consent settings to the remote reporter obtained from the host
 * ReportService, logging an error and stopping when none is available. On success it tells the
 * host through onRemoteCallDone; a RemoteException is logged instead, and that done notification
 * is skipped.
 */
package unnamed;

import android.os.RemoteException;

public final class ConsentSettingsSender implements Runnable {
  public final ReportService host;
  public final ConsentSettings settings;
  
  public ConsentSettingsSender(ReportService host, ConsentSettings settings) {
    this.host = host;
    this.settings = settings;
  }
  
  @Override
  public final void run() {
    RemoteReporter remoteReporter = ReportService.getRemoteReporter(host);
    if (remoteReporter == null) {
      host.app.getLogger().error().log("Failed to send consent settings to service");
      return;
    }
    try {
      AnalyticsClient.checkNotNull(settings);
      remoteReporter.sendConsentSettings(settings);
      ReportService.onRemoteCallDone(host);
      return;
    } catch (RemoteException exception) {
      host.app.getLogger().error().logWithValue("Failed to send consent settings to the service", exception);
    }
  }
}

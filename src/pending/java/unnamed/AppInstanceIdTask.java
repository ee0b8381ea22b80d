/*
 * Runnable that fetches the app instance id through the owner's remote reporter and caches it in
 * both identity and preferences. Consent is checked first: if analytics storage is not allowed,
 * both stored copies are cleared and nothing is fetched. The finally block hands the id, or null,
 * to the listener on every exit path.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdTask implements Runnable {
    public final ReportService owner;
    public final InstanceIdRequest request;
    public final ResultListener listener;

    public AppInstanceIdTask(ReportService owner, InstanceIdRequest request, ResultListener listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String appInstanceId = null;
        try {
            try {
                if (!owner.host.getPreferences().getConsent().isAnalyticsStorageAllowed()) {
                    owner.host.getLogger().warn().log("Analytics storage consent denied; will not get app instance id");
                    owner.host.getIdentity().setAppInstanceId(null);
                    owner.host.getPreferences().cachedAppInstanceId.set(null);
                    return;
                }
                // A null reporter is logged as a failure, and the listener receives null.
                RemoteReporter reporter = ReportService.getRemoteReporter(owner);
                if (reporter == null) {
                    owner.host.getLogger().error().log("Failed to get app instance id");
                    return;
                }
                // The request must be non-null before the remote call.
                AnalyticsClient.checkNotNull(request);
                appInstanceId = reporter.getAppInstanceId(request);
                // A null id from the reporter leaves the stored values unchanged, but the call
                // still counts as completed.
                if (appInstanceId != null) {
                    owner.host.getIdentity().setAppInstanceId(appInstanceId);
                    owner.host.getPreferences().cachedAppInstanceId.set(appInstanceId);
                }
                // Reached only when the remote call did not throw RemoteException.
                ReportService.onRemoteCallCompleted(owner);
            } catch (RemoteException e) {
                owner.host.getLogger().error().logWithValue("Failed to get app instance id", e);
            }
        } finally {
            // appInstanceId is still null after an early return or a failure, so the listener then
            // receives null.
            owner.host.getUtils().deliverString(listener, appInstanceId);
        }
    }
}

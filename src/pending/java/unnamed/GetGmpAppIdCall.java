/*
 * Task that asks the analytics service, fetched from the helper at run time, for its GMP app id
 * and hands it to the callback. deliverFailure passes null to the same callback instead.
 */
package unnamed;

import android.os.RemoteException;

public final class GetGmpAppIdCall extends BaseTask {
    public final AnalyticsService helper;
    public final BundleReceiver callback;

    public GetGmpAppIdCall(AnalyticsService service, BundleReceiver callback) {
        super(service, true);
        this.helper = service;
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        AnalyticsClient.checkNotNull(AnalyticsService.getService(this.helper)).getGmpAppId(this.callback);
    }

    @Override
    public final void deliverFailure() {
        this.callback.onResult(null);
    }
}

/*
 * Task that asks the analytics service, fetched from the helper at run time, for conditional user
 * properties matching origin and name, with the results going to the callback. deliverFailure
 * sends null to that same callback instead.
 */
package unnamed;

import android.os.RemoteException;

public final class ConditionalUserPropertiesCall extends BaseTask {
    public final AnalyticsService helper;
    public final String origin;
    public final String name;
    public final BundleReceiver callback;

    public ConditionalUserPropertiesCall(AnalyticsService service, String origin, String name, BundleReceiver callback) {
        super(service, true);
        this.helper = service;
        this.origin = origin;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        AnalyticsClient.checkNotNull(AnalyticsService.getService(this.helper)).getConditionalUserProperties(this.origin, this.name, this.callback);
    }

    @Override
    public final void deliverFailure() {
        this.callback.onResult(null);
    }
}

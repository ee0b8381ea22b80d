/*
 * Task that asks the analytics client to clear a conditional user property, passing eventName,
 * origin and params through unchanged. The service goes to BaseTask along with the flag true.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearUserPropertyTask extends BaseTask {
    public final AnalyticsService analytics;
    public final String eventName;
    public final String origin;
    public final Bundle params;

    public ClearUserPropertyTask(AnalyticsService analytics, String str, String str2, Bundle bundle) {
        super(analytics, true);
        this.analytics = analytics;
        this.eventName = str;
        this.origin = str2;
        this.params = bundle;
    }

    @Override // unnamed.BaseTask
    public final void clearProperty() throws RemoteException {
        // The client is taken from the analytics service when this runs, not when the task is
        // built.
        AnalyticsClient.requireClient(AnalyticsService.getClient(this.analytics)).clearConditionalUserProperty(this.eventName, this.origin, this.params);
    }
}

/*
 * A Runnable that logs one event through the owner's measurement service. run builds a sync
 * request from the event name, the fixed error name _err, the params bundle, the string "auto" and
 * the clock's current time. It then passes the checked result and the event name to handleResult.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventRunnable implements Runnable {

    public final MeasurementOwner owner;

    public final String errorEventName;

    public final String eventName;

    public final Bundle params;

    public LogEventRunnable(MeasurementOwner owner, String str, String str2, Bundle bundle) {
        this.owner = owner;
        this.eventName = str;
        this.errorEventName = "_err";
        this.params = bundle;
    }

    public final void run() {
        SyncRequest createSyncRequest = this.owner.measurement.getService().createSyncRequest(
                this.eventName,
                this.errorEventName,
                this.params,
                "auto",
                this.owner.measurement.getClock().getTimeMillis(),
                false,
                false);
        this.owner.measurement.handleResult(AnalyticsClient.checkResult(createSyncRequest), this.eventName);
    }
}

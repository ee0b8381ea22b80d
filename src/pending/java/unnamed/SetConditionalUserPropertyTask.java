/*
 * When run, the task sends a user-property Bundle to the session's analytics client, along with
 * the timestamp field inherited from BaseTask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.RemoteException;

public final class SetConditionalUserPropertyTask extends BaseTask {
    public final AnalyticsService session;
    public final Bundle userPropertyBundle;

    public SetConditionalUserPropertyTask(AnalyticsService session, Bundle userPropertyBundle) {
        super(session, true);
        this.session = session;
        this.userPropertyBundle = userPropertyBundle;
    }

    @Override
    public final void run() throws RemoteException {
        AnalyticsService session = this.session;
        AnalyticsClient analyticsClient = AnalyticsService.getClient(session);
        // If the session has no client, this Kotlin check throws a NullPointerException here,
        // before setConditionalUserProperty is called.
        Intrinsics.checkNotNull(analyticsClient);
        analyticsClient.setConditionalUserProperty(this.userPropertyBundle, this.timestamp);
    }

}

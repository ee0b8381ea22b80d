/*
 * Routes an error to the analytics core as an '_err' event with origin 'auto' and the caller's
 * bundle, choosing the logging path by whether a destination is given.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsErrorListener implements ErrorHandler {
    public final AnalyticsCore analytics;

    public AnalyticsErrorListener(AnalyticsCore analyticsService) {
        this.analytics = analyticsService;
    }

    @Override
    public final void onError(String targetDest, String errorDescription, Bundle data) {
        // With a null or empty destination the public logEvent path is used; otherwise the
        // internal call is stamped with the runtime clock's current time and carries targetDest as
        // its last argument.
        if (TextUtils.isEmpty(targetDest)) {
            this.analytics.logEvent("auto", "_err", data);
        } else {
            AnalyticsCore analytics = this.analytics;
            AnalyticsFlags.ensureLoaded();
            analytics.logEventInternal("auto", "_err", analytics.runtime.clock().currentTimeMillis(), data, false, true, false, targetDest);
        }

    }
}

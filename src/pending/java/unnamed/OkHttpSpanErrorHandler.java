/*
 * Handles a failed request by checking that the request and span arguments are non-null, then
 * returns without recording anything.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;

public final class OkHttpSpanErrorHandler
implements RequestFailureHandler {
    @Override
    public void onRequestFailed(Request request, TrackingBuilder trackingBuilder, okhttp3.n response, Throwable throwable) {
        Intrinsics.checkNotNullParameter(request, "request");
        // A null trackingBuilder is reported under the parameter name span.
        Intrinsics.checkNotNullParameter(trackingBuilder, "span");
        // Nothing is recorded on failure.
    }
}

/*
 * Keeps the most recent API call records in a bounded in-memory queue while logging is enabled,
 * and hands out a shared flow of HttpRequest items. configure sets the flags, limits and listener
 * together and returns that flow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public final class HttpLogBuffer {
    public final Queue<HttpRequest> requests = new LinkedList<>();
    public final Queue<ApiCallRecord> logs = new LinkedList<>();
    /**
     * With no replay and no buffer, an emit suspends until the collectors take the value, and a
     * late collector sees no earlier values.
     */
    public final MutableSharedFlow<HttpRequest> requestChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<HttpRequest> requestFlow = requestChannel;
    public boolean verbose;
    public boolean enabled;
    public int requestLimit = 25;
    public int logLimit = 25;
    public Function1<? super HttpRequest, Unit> onLogListener;

    public final void log(String requestMethod,
                          String requestUrl,
                          String requestBody,
                          Map<String, String> requestHeaders,
                          int statusCode,
                          int responseTime,
                          String responseBody,
                          Map<String, String> responseHeaders,
                          String curl) {
        // While disabled, calls record nothing.
        if (!enabled) return;
        logs.add(new ApiCallRecord(new Date(), requestMethod, requestUrl, requestBody, requestHeaders, statusCode, responseTime, responseBody, responseHeaders, curl));
        // At most one oldest record is dropped per call. For example, with logLimit 25, the 26th
        // record evicts the first; after logLimit is lowered, the queue shrinks only one record
        // per call.
        if (logs.size() > logLimit && !logs.isEmpty()) logs.remove();
    }

    public final List<HttpRequest> getRequests() {
        // take plus toList returns a copy, so callers never iterate the live queue.
        return CollectionsKt.toList(CollectionsKt.take(requests, requestLimit));
    }

    public final List<ApiCallRecord> getLogs() {
        // Returns at most logLimit records, oldest first, even if the queue is still longer after
        // the limit was lowered.
        return CollectionsKt.toList(CollectionsKt.take(logs, logLimit));
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final SharedFlow<HttpRequest> configure(boolean verbose, boolean enabled, int requestLimit, int logLimit, Function1<? super HttpRequest, Unit> onLogListener) {
        this.verbose = verbose;
        this.enabled = enabled;
        this.requestLimit = requestLimit;
        this.logLimit = logLimit;
        this.onLogListener = onLogListener;
        return requestFlow;
    }
}

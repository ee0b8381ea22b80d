/*
 * Implements SpanCache over two cache collaborators. A span lookup goes to the result source by
 * session id, while clearing refreshes the span source and clears the metadata cache.
 * Configuration and logger are checked for null and stored with the caches at construction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SpanCacheManager implements SpanCache {
    public final ResultSource spansCacheHandler;
    public final MetaDataCache metaDataCacheHandler;
    public final ComposeConfiguration configurations;
    public final ErrorLogSink logger;

    public SpanCacheManager(ResultSource composeSpansCacheHandler, MetaDataCache metaDataCacheHandler, ComposeConfiguration configurations, ErrorLogSink logger) {
        Intrinsics.checkNotNullParameter(composeSpansCacheHandler, "composeSpansCacheHandler");
        Intrinsics.checkNotNullParameter(metaDataCacheHandler, "metaDataCacheHandler");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.spansCacheHandler = composeSpansCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    @Override
    public List getSpans(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        List findings = spansCacheHandler.find(sessionId);
        // A missing entry gives an empty list rather than null, so an unknown session id returns
        // [] and callers can iterate without a null check.
        return findings == null ? CollectionsKt.emptyList() : findings;
    }

    @Override
    public void clear() {
        // The span source is refreshed before the metadata cache is cleared, and both run on every
        // call.
        spansCacheHandler.refresh();
        metaDataCacheHandler.clear();
    }
}

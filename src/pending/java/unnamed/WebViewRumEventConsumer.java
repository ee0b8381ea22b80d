/*
 * Consumer of RumEvent that holds an SDK core, a data writer, an event mapper, a context provider
 * and a per-instance map from string keys to Long values. Instances built through the masked
 * constructor get a new mapper or context provider in place of any that was not supplied.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Set;

public final class WebViewRumEventConsumer implements EventConsumer<RumEvent> {

    public static final Companion Companion = new Companion(null);

    public static final Set<String> RUM_EVENT_TYPES = EmptyCollections.g(new String[]{"view", "action", "resource", "long_task", "error", "rum"});

    public final SdkFeatureCore sdkCore;

    public final Callback4<Object> dataWriter;

    public final CompanionHolder webViewRumEventMapper;

    public final WebViewContextProvider contextProvider;

    /**
     * A LinkedHashMap keeps keys in insertion order; it starts empty for each consumer.
     */
    public final LinkedHashMap<String, Long> valuesByKey;

    public WebViewRumEventConsumer(SdkFeatureCore sdkFeatureCore, Callback4<Object> callback4, CompanionHolder companionHolder, WebViewContextProvider webViewContextProvider) {
        Intrinsics.checkNotNullParameter(sdkFeatureCore, "sdkCore");
        Intrinsics.checkNotNullParameter(callback4, "dataWriter");
        Intrinsics.checkNotNullParameter(companionHolder, "webViewRumEventMapper");
        Intrinsics.checkNotNullParameter(webViewContextProvider, "contextProvider");
        this.sdkCore = sdkFeatureCore;
        this.dataWriter = callback4;
        this.webViewRumEventMapper = companionHolder;
        this.contextProvider = webViewContextProvider;
        this.valuesByKey = new LinkedHashMap<>();
    }

    // bits 4 and 8 of the mask select the default mapper and context provider
    public WebViewRumEventConsumer(SdkFeatureCore sdkFeatureCore, Callback4 callback4, CompanionHolder companionHolder, WebViewContextProvider webViewContextProvider, int i, DefaultConstructorMarker marker) {
        // Only the two listed bits are read, so the SDK core and data writer are always taken as
        // passed, and the marker argument is ignored.
        this(sdkFeatureCore, callback4, (i & 4) != 0 ? new CompanionHolder() : companionHolder, (i & 8) != 0 ? new WebViewContextProvider() : webViewContextProvider);
    }

    public static final class Companion {
        /**
         * Both Companion constructors build the same empty object; the marker one just delegates.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

/*
 * Implements the monitor listener so that any event can be reported with no effect: the class has
 * no fields and keeps no state, so calls may come in any order. Every method except resetSession
 * checks its required reference parameters with Kotlin's Intrinsics, which throws an exception
 * naming the parameter when one is null. Nullable arguments, such as boxed numbers and some
 * throwables, are left unchecked, and primitives need no check. Apart from these checks, each
 * method returns at once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.datadog.android.rum.RumActionType;
import com.datadog.android.rum.RumErrorSource;
import com.datadog.android.rum.RumResourceKind;
import com.datadog.android.rum.model.ViewEvent;

import java.util.Map;

/**
 * No-op listener that ignores every monitor event.
 */
public final class NoOpRumEventListener implements RumMonitorListener {

    @Override
    public void reportConfiguration(MonitorConfiguration configuration) {
        // A null configuration still throws even though nothing is done with it, so Java callers
        // see the same contract as a real listener.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
    }

    @Override
    public void stopAction(RumActionType type, String name, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        // The map is checked under the name "attributes", so a null map produces an error that
        // names attributes rather than map.
        Intrinsics.checkNotNullParameter(map, "attributes");
    }

    @Override
    public void startAction(RumActionType type, String name, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(map, "attributes");
    }

    @Override
    public void addAction(RumActionType type, String name, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(map, "attributes");
    }

    /**
     * The key is an arbitrary Object and is never compared or stored here; it only has to be
     * non-null.
     */
    @Override
    public void startView(Object key, String name, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    @Override
    public void stopView(Object key, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    /**
     * loadingTime is a primitive long and needs no check, so only key and type are validated.
     */
    @Override
    public void updateViewLoadingTime(Object key, long loadingTime, ViewEvent.LoadingType type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
    }

    /**
     * With no parameters there is nothing to validate, so this method does nothing at all.
     */
    @Override
    public void resetSession() {
    }

    /**
     * Both the view id and the event must be non-null, even though neither is read.
     */
    @Override
    public void onEventSent(String viewId, TrackedEvent event) {
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public void startResource(String key, String method, String url, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    /**
     * statusCode and size are boxed and unchecked, so either may be null; key, kind and attributes
     * may not.
     */
    @Override
    public void stopResource(String key, Integer statusCode, Long size, RumResourceKind kind, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    /**
     * Only statusCode is unchecked here; unlike addError, a null throwable throws.
     */
    @Override
    public void stopResourceWithError(String key, Integer statusCode, String message, RumErrorSource source, Throwable throwable, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    /**
     * The throwable may be null here, unlike in reportCrash.
     */
    @Override
    public void reportErrorTelemetry(String message, Throwable throwable) {
        // Only the message is checked, so passing a null throwable is accepted.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void reportDebugTelemetry(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void reportCrash(String message, RumErrorSource source, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    /**
     * Only the throwable may be null; message, source and attributes are required.
     */
    @Override
    public void addError(String message, RumErrorSource source, Throwable throwable, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    /**
     * duration is a primitive long, so target is the only argument validated.
     */
    @Override
    public void reportLongTask(long duration, String target) {
        Intrinsics.checkNotNullParameter(target, "target");
    }
}

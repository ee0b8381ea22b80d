/*
 * Until a deferred analytics bridge arrives, events go to the initial logger and handlers go to
 * the initial callback, and handlers are buffered while that callback is a DisabledCallback. The
 * constructor subscribes to the provider, and onAnalyticsReady wraps the bridge in a
 * DirectEventLogger inside a 500 ms TimedEventLogger. It then registers an OriginEventReceiver,
 * trying two origins in turn. On success it replays the buffered handlers into a new
 * ForwardingCallback, wires the receiver to that callback and logger, and swaps both fields under
 * the object's lock. On failure everything stays in the initial mode.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Defers analytics event logging and handler registration until the analytics component
 * becomes available.
 */
public class AnalyticsEventBridge {

    private static final String CRASH_ORIGIN_FIREBASE = "";
    private static final String CRASH_ORIGIN_FABRIC = "crash";

    /**
     * Source of the analytics bridge; the constructor hooks onAnalyticsReady to it through
     * subscribeToAnalytics.
     */
    public final DeferredComponent<AnalyticsBridge> analyticsProvider;

    public volatile WallpaperCallback listener;
    /**
     * Handlers added while listener is still a DisabledCallback, kept for replay; read and written
     * only under the lock on this.
     */
    public final List<EventHandler> listeners;
    /**
     * logEvent reads this without locking, so volatile makes the swap in onAnalyticsReady visible
     * to other threads at once.
     */
    public volatile EventLogger eventLogger;

    public AnalyticsEventBridge(DeferredComponent<AnalyticsBridge> analyticsProvider) {
        this(analyticsProvider, new DisabledCallback(), new UnavailableEventLogger());
    }

    public AnalyticsEventBridge(
            DeferredComponent<AnalyticsBridge> analyticsProvider,
            WallpaperCallback listener,
            EventLogger eventLogger) {
        this.analyticsProvider = analyticsProvider;
        this.listener = listener;
        this.listeners = new ArrayList<>();
        this.eventLogger = eventLogger;

        // Runs after every field is assigned, since onAnalyticsReady reads the buffer and replaces
        // listener and eventLogger.
        subscribeToAnalytics();
    }

    /** Returns an event logger that forwards to the current logger. */
    public EventLogger createEventHandler() {
        // The lambda calls logEvent on each use, so it reaches whichever eventLogger is current at
        // that moment, including the timed logger installed later.
        return (str, bundle) -> logEvent(str, bundle);
    }

    /** Returns a callback that registers handlers through {@link #addEventListener}. */
    public WallpaperCallback createListener() {
        return new WallpaperCallback(){

            @Override
            public void onResult(EventHandler result) {
                addEventListener(result);
            }
        };
    }

    public final void subscribeToAnalytics() {
        analyticsProvider.whenAvailable(provider -> onAnalyticsReady(provider));
    }

    public final void logEvent(String str, Bundle bundle) {
        eventLogger.log(str, bundle);
    }

    /**
     * Registers a handler; handlers added while the callback is disabled are also buffered.
     */
    public final void addEventListener(EventHandler listener) {
        synchronized (this) {
            // Buffering only in the disabled phase is what lets onAnalyticsReady replay these
            // handlers; the handler is still passed to the current callback as well.
            if (this.listener instanceof DisabledCallback) {
                listeners.add(listener);
            }

            this.listener.onResult(listener);
        }
    }

    public final void onAnalyticsReady(ComponentProvider provider) {
        final AnalyticsBridge aggregator = (AnalyticsBridge) provider.get();
        final DirectEventLogger throttle =
                new DirectEventLogger(aggregator);
        final OriginEventReceiver aggregationBroker = new OriginEventReceiver();

        AnalyticsBridge.UserPropertyListener handle =
                registerListenerOrFallback(
                        aggregator,
                        aggregationBroker);

        // A null handle means both origins were refused. The bridge then keeps its initial
        // callback and logger, and the buffered handlers are not replayed.
        if (handle != null) {
            SdkLogger.getLogger().debug("Registered Firebase Analytics listener.");
            ForwardingCallback listener = new ForwardingCallback();

            TimedEventLogger fan =
                    new TimedEventLogger(
                            throttle,
                            500,
                            TimeUnit.MILLISECONDS);

            // Replay and swap share the lock with addEventListener. A handler added concurrently
            // is therefore either buffered and replayed here or sent straight to the new callback,
            // never skipped.
            synchronized (this) {
                for (EventHandler l : listeners) {
                    listener.onResult(l);
                }

                // The receiver gets the same callback and logger that become the bridge's own.
                aggregationBroker.setHandlerReceiver(listener);
                aggregationBroker.setEventLogger(fan);
                this.listener = listener;
                this.eventLogger = fan;
            }
        } else {
            SdkLogger.getLogger().warning(
                    "Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Tries the first origin and, if that returns null, the second, warning when only the second
     * works. Returns null when both fail.
     */
    public static AnalyticsBridge.UserPropertyListener registerListenerOrFallback(
            AnalyticsBridge provider, OriginEventReceiver aggregator) {
        AnalyticsBridge.UserPropertyListener handle =
                provider.registerConsentListener(CRASH_ORIGIN_FIREBASE, aggregator);

        if (handle == null) {
            SdkLogger.getLogger().debug(
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.");
            handle = provider.registerConsentListener(CRASH_ORIGIN_FABRIC, aggregator);

            if (handle != null) {
                SdkLogger.getLogger()
                        .warning(
                                "A new version of the Google Analytics for Firebase SDK is now available. "
                                        + "For improved performance and compatibility with Crashlytics, please update to "
                                        + "the latest version.");
            }
        }

        return handle;
    }
}

/*
 * Bridges the default lifecycle event bus to a handler: onStart subscribes, each event is routed
 * by handleEvent to the matching handler method, and onStop disposes the subscription. Start and
 * stop are synchronized on the instance, so they do not race on the subscription field, and a
 * start after a stop subscribes again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.instabug.library.tracking.ActivityLifeCycleEvent;

public final class LifecycleEventForwarder implements LifecycleCallbacks {
    public final LifecycleEventsHandler eventsHandler;
    /**
     * Null while not subscribed; set by onStart and cleared by onStop.
     */
    public Disposable2 subscription;

    public LifecycleEventForwarder(LifecycleEventsHandler eventsHandler) {
        Intrinsics.checkNotNullParameter(eventsHandler, "eventsHandler");
        this.eventsHandler = eventsHandler;
    }

    public final void handleEvent(ActivityLifeCycleEvent activityLifeCycleEvent) {
        LifecycleEventsHandler handler = this.eventsHandler;
        // A null event throws at this switch; enum values without a case fall to the default and
        // are ignored.
        switch (activityLifeCycleEvent) {
            case STARTED:
                handler.onStarted();
                return;
            case CREATED:
                handler.onCreated();
                return;
            case RESUMED:
                handler.onResumed();
                return;
            case PAUSED:
                handler.onPaused();
                return;
            case STOPPED:
                handler.onStopped();
                return;
            case DESTROYED:
                handler.onDestroyed();
                return;
            default:
                return;
        }
    }

    @Override
    public final synchronized void onStart() {
        Disposable2 current = this.subscription;
        // Subscribe only once; an existing subscription is kept.
        this.subscription = current == null
                ? LifecycleEventBus.DEFAULT.subscribe(event -> handleEvent((ActivityLifeCycleEvent) event))
                : current;
    }

    @Override
    public final synchronized void onStop() {
        Disposable2 disposable2 = this.subscription;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        // Clearing after dispose lets a later onStart subscribe afresh, and a second onStop finds
        // null and does nothing.
        this.subscription = null;
    }
}

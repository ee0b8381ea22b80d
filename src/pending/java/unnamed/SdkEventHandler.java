/*
 * A background plugin that replays stored SDK events and forwards fetched feature settings. On
 * wake, if a context is available and the feature flag is on, it reads stored entries, maps each
 * to its internal reason and then to a calibration diagnostic event, and hands each event to the
 * event bus dispatcher. When the core reports a features-fetched state, the server response is
 * passed to the event bus sink.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.Iterator;

public final class SdkEventHandler implements BackgroundPlugin {
    public final EventSink2 getEventSink() {
        return EventBus.getSink();
    }

    public final void dispatchStoredEvents(Context context) {
        EventBus eventBus = EventBus.INSTANCE;
        // With the flag off, storage is not read and nothing is dispatched.
        if (!FeatureFlags2.isEnabled()) {
            return;
        }
        // Entries go through InternalReasonGetter for their reason code, then through
        // CalibrationEventFactory to become events.
        LazySequence events = SequenceUtils.mapNotNull(
                SequenceUtils.mapNotNull(
                        CollectionsKt.asSequence(
                                new EventReader().read(context, EventConfig.INSTANCE.getReadOptions()).getEntries()),
                        InternalReasonGetter.INSTANCE),
                CalibrationEventFactory.INSTANCE);
        EventDispatcher2 dispatcher = EventBus.getDispatcher();
        for (Iterator iterator = events.iterator(); iterator.hasNext();) {
            Event event = (Event) iterator.next();
            dispatcher.dispatch(event);
        }
    }

    @Override
    public void wake() {
        // Without a context, this wake does nothing.
        Context context = ContextHolder3.getContext();
        if (context != null) {
            dispatchStoredEvents(context);
        }
    }

    @Override
    public void handleSdkCoreEvent(SdkStateKey sdkStateKey) {
        Intrinsics.checkNotNullParameter(sdkStateKey, "sdkCoreEvent");
        // Other state kinds are ignored.
        if (sdkStateKey instanceof SdkStateKey.FeaturesFetchedState){
            getEventSink().accept(((SdkStateKey.FeaturesFetchedState) sdkStateKey).getResponse());
        }
    }

    @Override
    public void init(Context context) {
        // Only the null check runs here, and sleep, start and stop do no work.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void sleep() {
    }

    @Override
    public void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void stop() {
    }

}

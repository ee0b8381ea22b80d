package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the single EventTracker; its settings are applied later when tracking is started.
 */
public final class TrackerFactory extends Lambda<EventTracker> implements Function2<DependencyScope, InjectionParameters, EventTracker> {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    public TrackerFactory() {
        super(2);
    }

    @Override
    public final EventTracker invoke(DependencyScope scope, InjectionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new EventTracker();
    }
}

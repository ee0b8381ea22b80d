package unnamed;

import kotlin.jvm.internal.Lambda;

public final class AggregateFactory extends Lambda implements Action3 {
    public static final AggregateFactory INSTANCE = new AggregateFactory();

    public AggregateFactory() {
        super(0);
    }

    /**
     * State changes go to the repro steps captor first, then to secure storage.
     */
    @Override
    public final CompositeStateListener create() {
        return new CompositeStateListener(
                CollectionUtils3.listOf(new StateListener[]{InstabugServiceLocator.reproStepsCaptor(), InstabugServiceLocator.secureStorage()})
        );
    }
}

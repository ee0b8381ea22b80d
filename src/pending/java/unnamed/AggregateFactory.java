package unnamed;

public final class AggregateFactory extends sc4 implements Action3 {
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

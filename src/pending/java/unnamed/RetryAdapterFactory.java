package unnamed;

public final class RetryAdapterFactory extends sc4 implements Action3 {
    public static final RetryAdapterFactory INSTANCE = new RetryAdapterFactory();

    public RetryAdapterFactory() {
        super(0);
    }

    /**
     * Same kind of adapter as the API adapter, but wrapping the local dispatcher.
     */
    @Override
    public final DefaultDispatchAdapter create() {
        return DispatchAdapter.Companion.create(new DispatcherWrapper(InstabugServiceLocator.INSTANCE.localDispatcher()));
    }
}

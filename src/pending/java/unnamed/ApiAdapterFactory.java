package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ApiAdapterFactory extends Lambda implements Action3 {
    public static final ApiAdapterFactory INSTANCE = new ApiAdapterFactory();

    public ApiAdapterFactory() {
        super(0);
    }

    /**
     * The adapter wraps the network dispatcher, so creating it also creates that dispatcher.
     */
    @Override
    public final DefaultDispatchAdapter create() {
        return DispatchAdapter.Companion.create(new DispatcherWrapper(InstabugServiceLocator.networkDispatcher()));
    }
}

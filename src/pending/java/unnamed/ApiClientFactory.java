package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ApiClientFactory extends Lambda implements Action3 {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(0);
    }

    /**
     * Creating this controller builds both dispatchers, and through them their network backends.
     */
    @Override
    public final DataHubController create() {
        return new DataHubController(InstabugServiceLocator.INSTANCE.orderedExecutor(),
                new DataHubStorage.Config(ApplicationContextSupplier.INSTANCE, AttachmentDirectorySupplier.INSTANCE),
                InstabugServiceLocator.INSTANCE.dispatchers());
    }
}

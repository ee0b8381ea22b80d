/*
 * Builds the DataHub controller once for apiClient(), from the shared ordered executor, a storage
 * config of supplier objects, and the locator's list of dispatchers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ApiClientFactory extends Lambda implements Function0 {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(0);
    }

    /**
     * Creating this controller builds both dispatchers, and through them their network backends.
     */
    @Override
    public final DataHubController invoke() {
        // The two suppliers are passed as function objects and are not called here, so the context
        // and directory lookups wait until the config's user invokes them.
        return new DataHubController(InstabugServiceLocator.INSTANCE.orderedExecutor(),
                new DataHubStorage.Config(ApplicationContextSupplier.INSTANCE, AttachmentDirectorySupplier.INSTANCE),
                InstabugServiceLocator.INSTANCE.dispatchers());
    }
}

/*
 * Gives static access to shared services. The mapper and the primary service are built by their
 * initializers on first access, and the same instance is returned after that. The network client,
 * toggle controls and file source are fetched from AppModule on every call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator2 {
    public static final ServiceLocator2 INSTANCE = new ServiceLocator2();
    public static final Lazy lazyMapper = LazyKt.lazy(MapperInitializer.INSTANCE);
    public static final Lazy lazyPrimaryService = LazyKt.lazy(PrimaryServiceInitializer.INSTANCE);

    public static final Mapper getMapper() {
        return (Mapper) lazyMapper.getValue();
    }

    public static final NetworkClient getNetworkClient() {
        return AppModule.INSTANCE.networkClient();
    }

    public static final ToggleControls getDatabase() {
        return AppModule.INSTANCE.toggleControls();
    }

    public static final FileSource getPreferences() {
        return AppModule.INSTANCE.fileSource();
    }

    public ServiceLocator2() {
    }

    /**
     * Unlike the other getters this is an instance method, so callers reach it through INSTANCE.
     */
    public final PrimaryService getPrimaryService() {
        return (PrimaryService) lazyPrimaryService.getValue();
    }
}

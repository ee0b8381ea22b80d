package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the session replay directory from the shared executor, the context provider and the
 * directory resolver.
 */
public final class DiskCacheFactory extends Lambda implements Action3 {
    public static final DiskCacheFactory INSTANCE = new DiskCacheFactory();

    public DiskCacheFactory() {
        super(0);
    }

    @Override
    public final SessionReplayDirectory create() {
        return new SessionReplayDirectory(InstabugServiceLocator.INSTANCE.getTaskExecutor(), CacheContextProvider.INSTANCE, InstabugDirectoryProvider.INSTANCE);
    }
}

/*
 * A zero-argument Kotlin function that builds a new SessionReplayDirectory on each invoke. It
 * wires in InstabugServiceLocator's task executor and the CacheContextProvider and
 * InstabugDirectoryProvider singletons.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DiskCacheFactory extends Lambda implements Function0 {
    public static final DiskCacheFactory INSTANCE = new DiskCacheFactory();

    public DiskCacheFactory() {
        super(0);
    }

    @Override
    public final SessionReplayDirectory invoke() {
        return new SessionReplayDirectory(InstabugServiceLocator.INSTANCE.getTaskExecutor(), CacheContextProvider.INSTANCE, InstabugDirectoryProvider.INSTANCE);
    }
}

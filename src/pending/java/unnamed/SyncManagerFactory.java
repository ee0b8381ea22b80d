/*
 * Builds a MonitoringController on each invoke. A new SessionCacheGarbageCollector is created
 * first from the session cache manager and the locator's file store. It is then passed last, after
 * the task executor, retry policy, file store, storage config and config provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SyncManagerFactory extends Lambda implements Function0 {
    public static final SyncManagerFactory INSTANCE = new SyncManagerFactory();

    public SyncManagerFactory() {
        super(0);
    }

    @Override
    public final MonitoringController invoke() {
        SessionCacheGarbageCollector garbageCollector = new SessionCacheGarbageCollector(Services.getSessionCacheManager(), SessionReplayServiceLocator.INSTANCE.getFileStore());
        SessionReplayServiceLocator locator = SessionReplayServiceLocator.INSTANCE;
        return new MonitoringController(InstabugServiceLocator.INSTANCE.getTaskExecutor(), locator.getRetryPolicy(), locator.getFileStore(), SessionReplayServiceLocator.storageConfig(locator), locator.getConfigProvider(), garbageCollector);
    }
}

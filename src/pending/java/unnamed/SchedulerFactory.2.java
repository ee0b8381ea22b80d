/*
 * Kotlin Function0 singleton that SessionReplayServiceLocator uses as the factory for
 * fileStoreLazy. Each invoke builds a brand-new MonitoringDataStore, so sharing depends only on
 * how the Lazy calls it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory extends Lambda implements Function0 {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();

    public SchedulerFactory() {
        // An arity of 0 tells the Kotlin Lambda base that invoke takes no arguments, matching
        // Function0.
        super(0);
    }

    @Override
    public final MonitoringDataStore invoke() {
        // The locator is passed explicitly to its static helpers, which forward to that instance's
        // getLogger and createStorageConfig.
        SessionReplayServiceLocator locator = SessionReplayServiceLocator.INSTANCE;
        TaskExecutor logger = SessionReplayServiceLocator.loggerOf(locator);
        // The debounced scheduler runs on the executor from Context2. The logger and a new storage
        // config builder come from SessionReplayServiceLocator.
        ScheduledExecutorService executor = Context2.getInstance().getScheduledExecutor();
        DebouncedScheduler scheduler = new DebouncedScheduler(executor);
        StorageConfig.Builder storageConfig = SessionReplayServiceLocator.storageConfig(locator);
        return new MonitoringDataStore(logger, scheduler, storageConfig);
    }
}

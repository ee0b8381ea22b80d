package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory extends Lambda implements Function0 {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();

    public SchedulerFactory() {
        super(0);
    }

    @Override
    public final MonitoringDataStore invoke() {
        ServiceLocator3 locator = ServiceLocator3.INSTANCE;
        TaskExecutor logger = ServiceLocator3.loggerOf(locator);
        // The debounced scheduler runs on the executor from Context2. The logger and a new storage
        // config builder come from ServiceLocator3.
        ScheduledExecutorService executor = Context2.getInstance().getScheduledExecutor();
        DebouncedScheduler scheduler = new DebouncedScheduler(executor);
        StorageConfig.Builder storageConfig = ServiceLocator3.storageConfig(locator);
        return new MonitoringDataStore(logger, scheduler, storageConfig);
    }
}

/*
 * Central access point for session replay services. Each service is a static Lazy built from a
 * factory singleton, and the getters cast the Lazy's value to the type they declare. Some helpers
 * bypass the Lazy: getLogger asks InstabugServiceLocator on every call, while createStorageConfig
 * and createServiceContainer build new objects per call. Static forwarders let factories such as
 * SchedulerFactory reach these services through INSTANCE or an explicit locator.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Process-wide holder of lazily built services. INSTANCE is declared before the Lazy fields, and
 * factories reach other services through INSTANCE. So no factory may run before static
 * initialisation finishes, and the factories must not depend on each other in a cycle.
 */
public final class SessionReplayServiceLocator {
    /**
     * Declared first, so it already exists when any Lazy factory later reaches services through
     * it.
     */
    public static final SessionReplayServiceLocator INSTANCE = new SessionReplayServiceLocator();
    /**
     * Each field is paired with the factory singleton on its own line, and the field names often
     * differ from the factory names. Getters follow the field, not the factory: getFileStore reads
     * fileStoreLazy, which SchedulerFactory fills, and getConfigStore reads configStoreLazy, which
     * FileStoreFactory fills.
     */
    public static final Lazy sessionManagerLazy = LazyKt.create(SessionManagerFactory.INSTANCE);
    public static final Lazy uploadManagerLazy = LazyKt.create(UploadManagerFactory.INSTANCE);
    public static final Lazy diskCacheLazy = LazyKt.create(DiskCacheFactory.INSTANCE);
    public static final Lazy configStoreLazy = LazyKt.create(FileStoreFactory.INSTANCE);
    public static final Lazy taskRunnerLazy = LazyKt.create(SyncManagerFactory.INSTANCE);
    public static final Lazy networkStoreLazy = LazyKt.create(CrashReporterFactory.INSTANCE);
    public static final Lazy configProviderLazy = LazyKt.create(ConfigProviderFactory.INSTANCE);
    public static final Lazy networkManagerLazy = LazyKt.create(NetworkManagerFactory.INSTANCE);
    public static final Lazy settingsLazy = LazyKt.create(SettingsFactory.INSTANCE);
    public static final Lazy requestQueueLazy = LazyKt.create(DatabaseFactory.INSTANCE);
    /**
     * Filled by SchedulerFactory, whose invoke builds a MonitoringDataStore; getFileStore is the
     * only reader.
     */
    public static final Lazy fileStoreLazy = LazyKt.create(SchedulerFactory.INSTANCE);
    public static final Lazy retryPolicyLazy = LazyKt.create(ConfigStoreFactory.INSTANCE);
    public static final Lazy deviceInfoLazy = LazyKt.create(RequestQueueFactory.INSTANCE);
    public static final Lazy syncPolicyLazy = LazyKt.create(ExperimentFactory.INSTANCE);

    /**
     * Each getter casts the Lazy's value to its declared type. The cast throws at run time if the
     * factory builds something else.
     */
    public final Settings getSettings() {
        // settingsLazy is filled by SettingsFactory, which returns ServiceLocator2.getMapper.
        // getSettingsStore and defaultSettings both end here too.
        return (Settings) settingsLazy.getValue();
    }

    public final RetryPolicy getRetryPolicy() {
        // retryPolicyLazy is filled by ConfigStoreFactory, so the RetryPolicy returned here is
        // whatever that factory builds.
        return (RetryPolicy) retryPolicyLazy.getValue();
    }

    public final FileStore getFileStore() {
        return (FileStore) fileStoreLazy.getValue();
    }

    /**
     * A new StorageConfig.Builder is created on every call; it is not cached.
     */
    public final StorageConfig.Builder createStorageConfig() {
        // Both arguments are singletons, so builders from separate calls differ only as objects.
        // SchedulerFactory reaches this method through the static storageConfig helper.
        return new StorageConfig.Builder(ApplicationContextProvider.INSTANCE, AttachmentDirectoryProvider.INSTANCE);
    }

    public final com.instabug.library.networkv2.INetworkManager getNetworkManager() {
        return (com.instabug.library.networkv2.INetworkManager) networkManagerLazy.getValue();
    }

    public final SessionReplayDirectory getDiskCache() {
        return (SessionReplayDirectory) diskCacheLazy.getValue();
    }

    public final ConnectionStrategy getConfigProvider() {
        // configProviderLazy is filled by ConfigProviderFactory, and appConfig returns this same
        // value typed as StringIndexLookup.
        return (ConnectionStrategy) configProviderLazy.getValue();
    }

    public final LogController getConfigStore() {
        return (LogController) configStoreLazy.getValue();
    }

    public final ItemStore getNetworkStore() {
        return (ItemStore) networkStoreLazy.getValue();
    }

    public final LogStorage getUploadManager() {
        // uploadManagerLazy is filled by UploadManagerFactory, and its value is returned here
        // typed as LogStorage.
        return (LogStorage) uploadManagerLazy.getValue();
    }

    public final ThreadPool getSyncPolicy() {
        // syncPolicyLazy is filled by ExperimentFactory, and its value is returned here typed as
        // ThreadPool.
        return (ThreadPool) syncPolicyLazy.getValue();
    }

    /**
     * Not backed by a Lazy; every call asks InstabugServiceLocator for its task executor.
     */
    public final TaskExecutor getLogger() {
        return InstabugServiceLocator.INSTANCE.getTaskExecutor();
    }

    public final SessionDataControllerHolder getDeviceInfo() {
        // deviceInfoLazy is filled by RequestQueueFactory, while requestQueueLazy is filled by
        // DatabaseFactory; the two are unrelated despite the names.
        return (SessionDataControllerHolder) deviceInfoLazy.getValue();
    }

    /**
     * Returns a new container on each call, though most of its fields refer to the shared lazy
     * instances.
     */
    public final ServiceContainer createServiceContainer() {
        return new ServiceContainer();
    }

    public static final SessionManager getSessionManager() {
        // Static, unlike most getters here, so callers need no locator reference; the shared Lazy
        // is the same one either way.
        return (SessionManager) sessionManagerLazy.getValue();
    }

    public static final MessageLiteBuilder getTaskRunner() {
        return (MessageLiteBuilder) taskRunnerLazy.getValue();
    }

    /**
     * The static helpers below forward to the given instance or to INSTANCE.
     */
    public static final TaskExecutor loggerOf(SessionReplayServiceLocator serviceLocator) {
        // SchedulerFactory calls this with INSTANCE to get the TaskExecutor it passes on as a
        // logger.
        return serviceLocator.getLogger();
    }

    public static final StorageConfig.Builder storageConfig(SessionReplayServiceLocator serviceLocator) {
        return serviceLocator.createStorageConfig();
    }

    /**
     * This is the same shared ConnectionStrategy as getConfigProvider, typed as StringIndexLookup.
     */
    public static final StringIndexLookup appConfig() {
        return INSTANCE.getConfigProvider();
    }

    /**
     * SettingsStore and ObjectConsumer views of the single Settings instance from settingsLazy.
     */
    public static final SettingsStore getSettingsStore() {
        return INSTANCE.getSettings();
    }

    public static final ServiceContainer containerOf(SessionReplayServiceLocator serviceLocator) {
        return serviceLocator.createServiceContainer();
    }

    public static final ObjectConsumer defaultSettings() {
        return INSTANCE.getSettings();
    }

    public static final RequestQueue getRequestQueue() {
        // Static reader for requestQueueLazy, which DatabaseFactory fills.
        return (RequestQueue) requestQueueLazy.getValue();
    }
}

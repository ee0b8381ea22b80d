/*
 * Provider-style factory for Drainer. It holds four dependency providers, and each get() reads a
 * value from every one and builds a new Drainer, so this class caches no instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DrainerFactory implements Factory2<Drainer> {
    public final DependencyProvider<Executor> executorProvider;
    public final DependencyProvider<RecordStore> clientProvider;
    public final DependencyProvider<ReportWorkScheduler> storeProvider;
    public final DependencyProvider<Config> configProvider;

    public DrainerFactory(DependencyProvider<Executor> executorProvider, DependencyProvider<RecordStore> clientProvider, DependencyProvider<ReportWorkScheduler> storeProvider, DependencyProvider<Config> configProvider) {
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Drainer get() {
        // Providers are read in constructor-argument order: the Executor, then the RecordStore,
        // the ReportWorkScheduler and the Config.
        return newInstance(executorProvider.get(), clientProvider.get(), storeProvider.get(), configProvider.get());
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static DrainerFactory create(DependencyProvider<Executor> executorProvider, DependencyProvider<RecordStore> clientProvider, DependencyProvider<ReportWorkScheduler> storeProvider, DependencyProvider<Config> configProvider) {
        return new DrainerFactory(executorProvider, clientProvider, storeProvider, configProvider);
    }

    /**
     * Builds a Drainer from dependencies the caller has already resolved, without using any
     * provider.
     */
    public static Drainer newInstance(Executor backgroundExecutor, RecordStore deviceUpdateClient, ReportWorkScheduler updateListener, Config config) {
        return new Drainer(backgroundExecutor, deviceUpdateClient, updateListener, config);
    }
}

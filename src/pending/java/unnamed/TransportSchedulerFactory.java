/*
 * Builds TransportScheduler objects from five DependencyProviders: the constructor or create
 * stores the providers, and each get() pulls one value from every provider and passes them to
 * newInstance. Nothing is cached here, so each get() yields a new scheduler; whether its
 * dependencies are shared depends on the providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TransportSchedulerFactory implements ProviderFactory<TransportScheduler> {
    public final DependencyProvider<Executor> executorProvider;
    public final DependencyProvider<WorkPlanner> plannerProvider;
    public final DependencyProvider<SyncLock> lockProvider;
    public final DependencyProvider<TransportRegistry> registryProvider;
    public final DependencyProvider<RecordStore> storeProvider;

    /**
     * Parameters arrive as executor, registry, planner, store and lock, which differs from the
     * field declaration order; positional callers must follow this parameter list, not the field
     * order.
     */
    public TransportSchedulerFactory(
            DependencyProvider<Executor> dependencyProvider,
            DependencyProvider<TransportRegistry> dependencyProvider2,
            DependencyProvider<WorkPlanner> dependencyProvider3,
            DependencyProvider<RecordStore> dependencyProvider4,
            DependencyProvider<SyncLock> dependencyProvider5) {
        this.executorProvider = dependencyProvider;
        this.registryProvider = dependencyProvider2;
        this.plannerProvider = dependencyProvider3;
        this.storeProvider = dependencyProvider4;
        this.lockProvider = dependencyProvider5;
    }

    /**
     * Static equivalent of the constructor that takes the same argument order.
     */
    public static TransportSchedulerFactory create(
            DependencyProvider<Executor> dependencyProvider,
            DependencyProvider<TransportRegistry> dependencyProvider2,
            DependencyProvider<WorkPlanner> dependencyProvider3,
            DependencyProvider<RecordStore> dependencyProvider4,
            DependencyProvider<SyncLock> dependencyProvider5) {
        return new TransportSchedulerFactory(
                dependencyProvider,
                dependencyProvider2,
                dependencyProvider3,
                dependencyProvider4,
                dependencyProvider5);
    }

    /**
     * Builds a scheduler directly from ready values and bypasses the providers; the argument order
     * matches the TransportScheduler constructor call.
     */
    public static TransportScheduler newInstance(
            Executor executor,
            TransportRegistry registry,
            WorkPlanner planner,
            RecordStore store,
            SyncLock lock) {
        return new TransportScheduler(executor, registry, planner, store, lock);
    }

    @Override
    public TransportScheduler get() {
        // The providers are queried in executor, registry, planner, store, lock order on every
        // call, and an exception from any of them stops construction.
        return newInstance(
                this.executorProvider.get(),
                this.registryProvider.get(),
                this.plannerProvider.get(),
                this.storeProvider.get(),
                this.lockProvider.get());
    }
}

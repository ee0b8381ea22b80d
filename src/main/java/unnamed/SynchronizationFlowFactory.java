/*
 * Dagger factory for the synchronization flow manager. get asks the operations provider for a
 * value and passes it, with the module, to provide, which builds the manager through the module
 * and fails on a null result. create only wraps its arguments, so nothing is built until get is
 * called.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link SynchronizationFlowManager} built by {@link ComponentFactory#createOperationsAdapter}; nothing is cached here.
 */
public final class SynchronizationFlowFactory implements Factory<SynchronizationFlowManager> {
    public final ComponentFactory module;
    public final Provider<SynchronizationOperations> synchronizationOperationsProvider;

    public SynchronizationFlowFactory(ComponentFactory module, Provider<SynchronizationOperations> synchronizationOperationsProvider) {
        this.module = module;
        this.synchronizationOperationsProvider = synchronizationOperationsProvider;
    }

    public static SynchronizationFlowFactory create(ComponentFactory module, Provider<SynchronizationOperations> synchronizationOperationsProvider) {
        return new SynchronizationFlowFactory(module, synchronizationOperationsProvider);
    }

    /**
     * Static, so a component that already holds the operations can build the manager without a
     * factory instance.
     */
    public static SynchronizationFlowManager provide(ComponentFactory instance, SynchronizationOperations synchronizationOperations) {
        return Preconditions.checkNotNullFromProvides(instance.createOperationsAdapter(synchronizationOperations));
    }

    @Override
    public SynchronizationFlowManager get() {
        return provide(module, synchronizationOperationsProvider.get());
    }
}

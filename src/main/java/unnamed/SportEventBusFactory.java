/*
 * Supplies a SportEventBus by calling the module's createAppPreferencesUseCase on every get, with
 * the preferences manager taken from its provider at that moment. The static create and provide
 * let callers build the factory, or run the creation step on their own. checkNotNullFromProvides
 * turns a null from the module into a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link SportEventBus} built by {@link FeatureModule#createAppPreferencesUseCase}; nothing is cached here.
 */
public final class SportEventBusFactory implements Factory<SportEventBus> {
    public final FeatureModule module;
    public final Provider<PreferencesAppManager> preferencesAppManagerProvider;

    public SportEventBusFactory(FeatureModule module, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        this.module = module;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
    }

    public static SportEventBusFactory create(FeatureModule module, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        return new SportEventBusFactory(module, preferencesAppManagerProvider);
    }

    public static SportEventBus provide(FeatureModule instance, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(instance.createAppPreferencesUseCase(preferencesAppManager));
    }

    @Override
    public SportEventBus get() {
        return provide(module, preferencesAppManagerProvider.get());
    }
}

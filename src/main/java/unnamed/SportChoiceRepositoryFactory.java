/*
 * Supplies a SportChoiceRepository by calling the module's createPairingPreferencesUseCase on
 * every get, passing the preferences manager taken from its provider at that moment. The static
 * create and provide let callers build the factory, or run the same creation step without one. A
 * null from the module becomes a NullPointerException from checkNotNullFromProvides rather than
 * being handed on.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link SportChoiceRepository} built by {@link FeatureModule#createPairingPreferencesUseCase}; nothing is cached here.
 */
public final class SportChoiceRepositoryFactory implements Factory<SportChoiceRepository> {
    public final FeatureModule module;
    public final Provider<PreferencesAppManager> preferencesAppManagerProvider;

    public SportChoiceRepositoryFactory(FeatureModule module, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        this.module = module;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
    }

    public static SportChoiceRepositoryFactory create(FeatureModule module, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        return new SportChoiceRepositoryFactory(module, preferencesAppManagerProvider);
    }

    public static SportChoiceRepository provide(FeatureModule instance, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(instance.createPairingPreferencesUseCase(preferencesAppManager));
    }

    @Override
    public SportChoiceRepository get() {
        return provide(module, preferencesAppManagerProvider.get());
    }
}

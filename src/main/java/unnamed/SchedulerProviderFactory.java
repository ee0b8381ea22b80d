/*
 * Dagger factory whose get pulls the activity repository and preferences manager from their
 * providers. It passes them to the module's createPreferencesSyncUseCase, which builds the
 * SchedulerProvider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link SchedulerProvider} built by {@link FeatureModule#createPreferencesSyncUseCase}; nothing is cached here.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
    public final FeatureModule module;
    public final Provider<ActivityRepository> activityRepositoryProvider;
    public final Provider<PreferencesAppManager> preferencesAppManagerProvider;

    public SchedulerProviderFactory(FeatureModule module, Provider<ActivityRepository> activityRepositoryProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        this.module = module;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
    }

    public static SchedulerProviderFactory create(FeatureModule module, Provider<ActivityRepository> activityRepositoryProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        return new SchedulerProviderFactory(module, activityRepositoryProvider, preferencesAppManagerProvider);
    }

    /**
     * Static so generated components can call it without a factory. checkNotNullFromProvides
     * throws a NullPointerException if the module method returns null.
     */
    public static SchedulerProvider provide(FeatureModule instance, ActivityRepository activityRepository, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(instance.createPreferencesSyncUseCase(activityRepository, preferencesAppManager));
    }

    @Override
    public SchedulerProvider get() {
        return provide(module, activityRepositoryProvider.get(), preferencesAppManagerProvider.get());
    }
}

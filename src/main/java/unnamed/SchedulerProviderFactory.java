package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link SchedulerProvider} built by {@link ComponentFactory2#createPreferencesSyncUseCase}; nothing is cached here.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
    public final ComponentFactory2 module;
    public final Provider<ActivityRepository> activityRepositoryProvider;
    public final Provider<PreferencesAppManager> preferencesAppManagerProvider;

    public SchedulerProviderFactory(ComponentFactory2 module, Provider<ActivityRepository> activityRepositoryProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        this.module = module;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
    }

    public static SchedulerProviderFactory create(ComponentFactory2 module, Provider<ActivityRepository> activityRepositoryProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        return new SchedulerProviderFactory(module, activityRepositoryProvider, preferencesAppManagerProvider);
    }

    public static SchedulerProvider provide(ComponentFactory2 instance, ActivityRepository activityRepository, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(instance.createPreferencesSyncUseCase(activityRepository, preferencesAppManager));
    }

    @Override
    public SchedulerProvider get() {
        return provide(module, activityRepositoryProvider.get(), preferencesAppManagerProvider.get());
    }
}

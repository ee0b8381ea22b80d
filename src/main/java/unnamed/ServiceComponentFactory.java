/*
 * Dagger factory that supplies an ActivitySummaryLoader by calling the feature module's
 * createWatchfaceSyncUseCase with an activity repository and a linkdata repository. get pulls
 * values from both providers and passes them to proxyProvide, which rejects a null result through
 * Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceComponentFactory implements Factory<ActivitySummaryLoader> {
    public final FeatureModule module;
    public final Provider<ActivityRepository> activityRepositoryProvider;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;

    public ServiceComponentFactory(FeatureModule module, Provider<ActivityRepository> activityRepositoryProvider, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        this.module = module;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
    }

    public static ServiceComponentFactory create(FeatureModule module, Provider<ActivityRepository> activityRepositoryProvider, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        return new ServiceComponentFactory(module, activityRepositoryProvider, linkdataRepositoryProvider);
    }

    public static ActivitySummaryLoader proxyProvide(FeatureModule module, ActivityRepository activityRepository, LinkdataRepository linkdataRepository) {
        return Preconditions.checkNotNull(module.createWatchfaceSyncUseCase(activityRepository, linkdataRepository));
    }

    @Override
    public ActivitySummaryLoader get() {
        // Nothing is cached here: each call resolves both providers and asks the module again.
        return proxyProvide(this.module, this.activityRepositoryProvider.get(), this.linkdataRepositoryProvider.get());
    }
}

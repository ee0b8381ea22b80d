/*
 * Dagger factory with one dependency. get reads a LinkdataRepository from its provider and passes
 * it, with the module, to provide, which asks the module for the repository.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link DailyHeartRateRepository} built by {@link FeatureModule#createAppLinkHandler}; nothing is cached here.
 */
public final class DailyHeartRateRepositoryFactory implements Factory<DailyHeartRateRepository> {
    public final FeatureModule module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;

    public DailyHeartRateRepositoryFactory(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
    }

    public static DailyHeartRateRepositoryFactory create(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        return new DailyHeartRateRepositoryFactory(module, linkdataRepositoryProvider);
    }

    public static DailyHeartRateRepository provide(FeatureModule instance, LinkdataRepository linkdataRepository) {
        // checkNotNullFromProvides throws if the module method returns null, so get never yields
        // null.
        return Preconditions.checkNotNullFromProvides(instance.createAppLinkHandler(linkdataRepository));
    }

    @Override
    public DailyHeartRateRepository get() {
        // The provider is read again on every get call; this class keeps no result.
        return provide(module, linkdataRepositoryProvider.get());
    }
}

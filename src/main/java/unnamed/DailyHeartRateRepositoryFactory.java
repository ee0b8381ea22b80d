package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link DailyHeartRateRepository} built by {@link ComponentFactory2#createAppLinkHandler}; nothing is cached here.
 */
public final class DailyHeartRateRepositoryFactory implements Factory<DailyHeartRateRepository> {
    public final ComponentFactory2 module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;

    public DailyHeartRateRepositoryFactory(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
    }

    public static DailyHeartRateRepositoryFactory create(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        return new DailyHeartRateRepositoryFactory(module, linkdataRepositoryProvider);
    }

    public static DailyHeartRateRepository provide(ComponentFactory2 instance, LinkdataRepository linkdataRepository) {
        return Preconditions.checkNotNullFromProvides(instance.createAppLinkHandler(linkdataRepository));
    }

    @Override
    public DailyHeartRateRepository get() {
        return provide(module, linkdataRepositoryProvider.get());
    }
}

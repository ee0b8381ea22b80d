/*
 * Dagger factory for UserRecordLoader. Each get takes a LinkdataRepository from its provider and
 * hands it to the module's createLinkDataSync through provide. provide can also be called directly
 * with an existing module and repository.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link UserRecordLoader} built by {@link FeatureModule#createLinkDataSync}; nothing is cached here.
 */
public final class UserRecordLoaderFactory implements Factory<UserRecordLoader> {
    public final FeatureModule module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;

    public UserRecordLoaderFactory(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
    }

    public static UserRecordLoaderFactory create(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        return new UserRecordLoaderFactory(module, linkdataRepositoryProvider);
    }

    public static UserRecordLoader provide(FeatureModule instance, LinkdataRepository linkdataRepository) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.createLinkDataSync(linkdataRepository));
    }

    @Override
    public UserRecordLoader get() {
        // The repository is asked for on every get, so the provider's own scoping decides whether
        // one instance is shared.
        return provide(module, linkdataRepositoryProvider.get());
    }
}

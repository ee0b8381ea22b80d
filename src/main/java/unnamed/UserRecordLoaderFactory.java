package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link UserRecordLoader} built by {@link ComponentFactory2#createLinkDataSync}; nothing is cached here.
 */
public final class UserRecordLoaderFactory implements Factory<UserRecordLoader> {
    public final ComponentFactory2 module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;

    public UserRecordLoaderFactory(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
    }

    public static UserRecordLoaderFactory create(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider) {
        return new UserRecordLoaderFactory(module, linkdataRepositoryProvider);
    }

    public static UserRecordLoader provide(ComponentFactory2 instance, LinkdataRepository linkdataRepository) {
        return Preconditions.checkNotNullFromProvides(instance.createLinkDataSync(linkdataRepository));
    }

    @Override
    public UserRecordLoader get() {
        return provide(module, linkdataRepositoryProvider.get());
    }
}

package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link WalletService} built by {@link ComponentFactory2#createLinkAccountUseCase}; nothing is cached here.
 */
public final class WalletServiceFactory implements Factory<WalletService> {
    public final ComponentFactory2 module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<AccountProvider> accountProviderProvider;

    public WalletServiceFactory(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<AccountProvider> accountProviderProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.accountProviderProvider = accountProviderProvider;
    }

    public static WalletServiceFactory create(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<AccountProvider> accountProviderProvider) {
        return new WalletServiceFactory(module, linkdataRepositoryProvider, accountProviderProvider);
    }

    public static WalletService provide(ComponentFactory2 instance, LinkdataRepository linkdataRepository, AccountProvider accountProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createLinkAccountUseCase(linkdataRepository, accountProvider));
    }

    @Override
    public WalletService get() {
        return provide(module, linkdataRepositoryProvider.get(), accountProviderProvider.get());
    }
}

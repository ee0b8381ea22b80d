/*
 * Dagger factory that builds AccountRequestsManager through ClientModule. get() reads both
 * providers once, then passes the values to the static provide method, which calls the module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link AccountRequestsManager} built by {@link ClientModule#provideAccountRequestsManager}; nothing is cached here.
 */
public final class AccountRequestsManagerFactory implements Factory<AccountRequestsManager> {
    public final ClientModule module;
    public final Provider<AccountProvider> accountProviderProvider;
    public final Provider<LoginViewModel> loginViewModelProvider;

    public AccountRequestsManagerFactory(ClientModule module, Provider<AccountProvider> accountProviderProvider, Provider<LoginViewModel> loginViewModelProvider) {
        this.module = module;
        this.accountProviderProvider = accountProviderProvider;
        this.loginViewModelProvider = loginViewModelProvider;
    }

    /**
     * Equivalent to the constructor; it stores the module and providers without reading them.
     */
    public static AccountRequestsManagerFactory create(ClientModule module, Provider<AccountProvider> accountProviderProvider, Provider<LoginViewModel> loginViewModelProvider) {
        return new AccountRequestsManagerFactory(module, accountProviderProvider, loginViewModelProvider);
    }

    public static AccountRequestsManager provide(ClientModule instance, AccountProvider accountProvider, LoginViewModel loginViewModel) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideAccountRequestsManager(accountProvider, loginViewModel));
    }

    @Override
    public AccountRequestsManager get() {
        // Every call asks both providers and the module again.
        return provide(module, accountProviderProvider.get(), loginViewModelProvider.get());
    }
}

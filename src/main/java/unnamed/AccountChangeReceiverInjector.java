/*
 * Dagger members injector that fills AccountChangeReceiver's public userRepository field. Each
 * injectMembers call takes one AccountProvider from the stored Provider and passes it to the
 * static setter. That setter can also be called on its own with an instance already in hand.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountChangeReceiverInjector implements MembersInjector<AccountChangeReceiver> {
    private final Provider<AccountProvider> userRepositoryProvider;

    public AccountChangeReceiverInjector(Provider<AccountProvider> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(AccountChangeReceiver instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(AccountChangeReceiver instance, AccountProvider accountProvider) {
        instance.userRepository = accountProvider;
    }
}

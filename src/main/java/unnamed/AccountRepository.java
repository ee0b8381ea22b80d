package unnamed;

import io.reactivex.Completable;

/**
 * The user's account, built by {@link NetworkModule#provideAccountRepository}: its store, the
 * session state and the token refresher.
 */
public final class AccountRepository {
    public final AccountStore accountStore;
    public final AccountStateHolder accountStateHolder;
    public final AccountTokenRefresher accountTokenRefresher;

    public AccountRepository(AccountStore accountStore, AccountStateHolder accountStateHolder,
                             AccountTokenRefresher accountTokenRefresher) {
        this.accountStore = accountStore;
        this.accountStateHolder = accountStateHolder;
        this.accountTokenRefresher = accountTokenRefresher;
    }

    /**
     * Clears the stored account (terms acceptance, profile) once subscribed.
     */
    public Completable logout() {
        return accountStore.accountProvider.createLogoutAction();
    }
}

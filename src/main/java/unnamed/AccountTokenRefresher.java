/*
 * Only stores the AccountStore passed to its constructor; it declares no methods.
 */
package unnamed;

/**
 * Refreshes the account's token; reads the account from the same {@link AccountStore} as the
 * {@link AccountRepository}.
 */
public final class AccountTokenRefresher {
    public final AccountStore accountStore;

    public AccountTokenRefresher(AccountStore accountStore) {
        this.accountStore = accountStore;
    }
}

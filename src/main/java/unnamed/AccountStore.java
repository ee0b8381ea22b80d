/*
 * Holds one AccountProvider in a final field; AccountRepository.logout reaches the store's logout
 * action through it.
 */
package unnamed;

/**
 * The stored account of the user, kept in the {@link AccountProvider}'s preferences; shared by the
 * {@link AccountRepository} and its {@link AccountTokenRefresher}.
 */
public final class AccountStore {
    public final AccountProvider accountProvider;

    public AccountStore(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
    }
}

/*
 * Declares no fields or methods; the constructor does nothing.
 */
package unnamed;

/**
 * Holds the account state of the running session for the {@link AccountRepository}.
 */
public final class AccountStateHolder {
    public AccountStateHolder() {
    }
}

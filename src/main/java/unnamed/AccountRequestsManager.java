/*
 * Answers two questions from the stored account and the login module: a synchronous identity
 * match, and an asynchronous token check returned as a Completable.
 */
package unnamed;

import io.reactivex.Completable;
import kotlin.Unit;

/**
 * The account signed in on this phone: which login account it is, and whether its session is
 * still authorized.
 */
public final class AccountRequestsManager {
    public final AccountProvider preferencesAccountManager;
    public final LoginViewModel loginViewModel;

    public AccountRequestsManager(AccountProvider preferencesAccountManager, LoginViewModel loginViewModel) {
        this.preferencesAccountManager = preferencesAccountManager;
        this.loginViewModel = loginViewModel;
    }

    /**
     * Whether the login account (its identity's subject) is the one whose Sports-Tracking-Data
     * account is already stored here.
     */
    public boolean hasAccount(String userId) {
        // Both parts must hold: a null or different userId gives false, and so does a matching key
        // with an empty account id.
        return userId != null && userId.equals(preferencesAccountManager.getKey())
                && !preferencesAccountManager.getAccountId().isEmpty();
    }

    /**
     * Completes when the session has a valid (refreshed if needed) access token, fails otherwise.
     */
    public Completable checkAuthorization() {
        // The Completable completes on any non-null result, whatever the exception argument holds.
        return Completable.create(emitter -> loginViewModel.getRefreshedToken(false, null, (result, exception) -> {
            if (result != null) {
                emitter.onComplete();
            } else {
                // tryOnError drops the error if the subscriber is already disposed; a null
                // exception is replaced so an error is always delivered.
                emitter.tryOnError(exception != null ? exception : new IllegalStateException("not authorized"));
            }
            return Unit.INSTANCE;
        }));
    }
}

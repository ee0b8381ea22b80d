/*
 * Groups the account store, the session state holder and the token refresher, and turns logout
 * into a single Completable chain. The login module's logout runs first, then the store's own
 * logout action.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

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
     * Ends the session with the sign-in server through the login module (its token revoked, its
     * stored state cleared), then clears the stored account (terms acceptance, profile). When the
     * login module refuses (no network: the token can't be revoked, its session is kept), the
     * account is kept too and the refusal is the error.
     */
    public Completable logout() {
        // Nothing runs until subscription, and each subscription starts a new logout.
        return Completable.create(emitter -> {
                    // The LoginViewModel is taken from Koin's global container at subscribe time
                    // instead of from a field.
                    LoginViewModel loginViewModel = KoinJavaComponent.get(LoginViewModel.class);
                    loginViewModel.logout(null, (result, exception) -> {
                        if (exception != null) {
                            emitter.onError(exception);
                        } else {
                            emitter.onComplete();
                        }
                        // The Kotlin callback type needs Unit back.
                        return Unit.INSTANCE;
                    });
                })
                .andThen(accountStore.accountProvider.createLogoutAction());
    }
}

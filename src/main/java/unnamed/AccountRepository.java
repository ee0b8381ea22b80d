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
     * stored state cleared), then clears the stored account (terms acceptance, profile). The
     * login module's answer, a failure too, ends the wait: its callers take no error.
     */
    public Completable logout() {
        return Completable.create(emitter -> {
                    LoginViewModel loginViewModel = KoinJavaComponent.get(LoginViewModel.class);
                    loginViewModel.logout(null, (result, exception) -> {
                        emitter.onComplete();
                        return Unit.INSTANCE;
                    });
                })
                .andThen(accountStore.accountProvider.createLogoutAction());
    }
}

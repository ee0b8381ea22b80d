/*
 * Use case that chains two stored-data steps into one Completable for the caller to subscribe to.
 */
package unnamed;

import io.reactivex.Completable;

/**
 * Ends the local session when the access token is no longer valid: the stored activities, then the
 * account's stored preferences (terms acceptance, profile) are cleared, so the login starts clean.
 */
public class LogoutUseCase {

    public final AccountProvider accountProvider;
    public final DatabaseActivitiesManager activitiesManager;

    public LogoutUseCase(AccountProvider accountProvider, DatabaseActivitiesManager activitiesManager) {
        this.accountProvider = accountProvider;
        this.activitiesManager = activitiesManager;
    }

    /**
     * The account's action is created when logout() is called but subscribed only after
     * clearAllActivities completes. If clearing fails, the error ends the chain and that action
     * never runs.
     */
    public Completable logout() {
        return activitiesManager.clearAllActivities()
                .andThen(accountProvider.createLogoutAction());
    }
}

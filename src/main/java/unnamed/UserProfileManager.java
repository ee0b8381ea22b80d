/*
 * Loads the account's profile into local storage on demand. syncProfile looks up the current
 * account and checks the stored user info; unless forced, it completes at once when that info
 * exists. Otherwise it loads the user info and then syncs the measures, both for the same account
 * id.
 */
package unnamed;

import io.reactivex.Completable;

/**
 * The account's profile: its user info and measures, loaded from the server into the local store.
 */
public final class UserProfileManager implements ProfileManager {

    public final UserInfoRepository userInfoRepository;
    public final UserMeasureSyncer userMeasureSyncer;
    public final DatabaseUserManager databaseUserManager;
    public final AccountProvider accountProvider;

    public UserProfileManager(UserInfoRepository userInfoRepository, UserMeasureSyncer userMeasureSyncer, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        this.userInfoRepository = userInfoRepository;
        this.userMeasureSyncer = userMeasureSyncer;
        this.databaseUserManager = databaseUserManager;
        this.accountProvider = accountProvider;
    }

    /**
     * Without force, a profile already stored is kept; with force, it is loaded again.
     */
    @Override
    public Completable syncProfile(boolean force) {
        // defer moves the account lookup and the stored-info check to subscription time, so each
        // subscription sees the current account and store.
        return Completable.defer(() -> {
            String accountId = accountProvider.getAccountId();
            if (!force && databaseUserManager.getUserInfo(accountId) != null) {
                return Completable.complete();
            }
            // Measures are synced only after the user info load completes; if that load fails, the
            // measure sync is never started.
            return userInfoRepository.loadUserInfo(accountId).andThen(userMeasureSyncer.syncUserMeasures(accountId));
        });
    }
}

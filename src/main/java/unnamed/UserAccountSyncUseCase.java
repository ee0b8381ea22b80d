/*
 * Syncs the remote user account into local storage. syncUserAccount fetches account info from the
 * linkdata repository and flat-maps each result through an AccountInfoSyncFunction, which uses the
 * two static getters here to store the id in account preferences and save a DatabaseUserInfo. The
 * fetch runs on the IO scheduler and results arrive on the Android main thread.
 */
package unnamed;


import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.DecathlonStore;

public final class UserAccountSyncUseCase extends BaseUseCase {
    public final AccountProvider accountPreferencesManager;
    public final DatabaseUserManager databaseUserManager;
    public final LinkdataRepository linkdataRequestsManager;

    public UserAccountSyncUseCase(LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        Intrinsics.checkNotNullParameter(linkdataRepository, "linkdataRequestsManager");
        Intrinsics.checkNotNullParameter(accountProvider, "accountPreferencesManager");
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        this.linkdataRequestsManager = linkdataRepository;
        this.accountPreferencesManager = accountProvider;
        this.databaseUserManager = databaseUserManager;
    }

    /**
     * Static getters let AccountInfoSyncFunction reach this instance's managers.
     */
    public static final AccountProvider getAccountPreferencesManager(UserAccountSyncUseCase userAccountSyncUseCase) {
        return userAccountSyncUseCase.accountPreferencesManager;
    }

    public static final DatabaseUserManager getDatabaseUserManager(UserAccountSyncUseCase userAccountSyncUseCase) {
        return userAccountSyncUseCase.databaseUserManager;
    }

    /**
     * Bridges the Kotlin function to the flatMapCompletable mapper by casting its result to
     * CompletableSource.
     */
    public static final CompletableSource mapAccountInfo(Function1 mapper, Object accountInfo) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CompletableSource) mapper.invoke(accountInfo);
    }

    public final Completable syncUserAccount() {
        // One fresh DatabaseUserInfo per call, shared by every account-info item this call's
        // stream maps.
        DatabaseUserInfo databaseUserInfo = new DatabaseUserInfo();
        Function1 mapper = new AccountInfoSyncFunction(databaseUserInfo, this);
        // Nothing runs until the returned Completable is subscribed; subscribeOn moves the fetch
        // and the local writes onto an IO thread, while observeOn delivers completion or error on
        // the main thread.
        Completable observeOn = this.linkdataRequestsManager.fetchAccountInfo(new DecathlonStore().key2()).flatMapCompletable(accountInfo -> mapAccountInfo(mapper, accountInfo)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }
}

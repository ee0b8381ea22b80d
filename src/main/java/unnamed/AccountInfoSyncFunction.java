/*
 * Turns a fetched account record into a deferred local save: invoke wraps the work in a
 * Completable, and applyAccountInfo runs only when that Completable is subscribed. The fetched id
 * is written onto the shared user-info object and into the use case's account preferences, then
 * that user-info object is saved through the use case's database manager.
 */
package unnamed;


import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.account.AccountInfoJSON;

public final class AccountInfoSyncFunction extends Lambda<CompletableSource> implements Function1<AccountInfoJSON, CompletableSource> {
    public final DatabaseUserInfo databaseUserInfo;
    public final UserAccountSyncUseCase syncUseCase;

    /**
     * The id is set on databaseUserInfo before saveUserInfo, so the saved record carries the
     * fetched id.
     */
    public static final void applyAccountInfo(DatabaseUserInfo databaseUserInfo, AccountInfoJSON accountInfoJSON, UserAccountSyncUseCase userAccountSyncUseCase) {
        Intrinsics.checkNotNullParameter(databaseUserInfo, "$databaseUserInfo");
        Intrinsics.checkNotNullParameter(accountInfoJSON, "$accountInfo");
        Intrinsics.checkNotNullParameter(userAccountSyncUseCase, "this$0");
        databaseUserInfo.setId(accountInfoJSON.getId());
        UserAccountSyncUseCase.getAccountPreferencesManager(userAccountSyncUseCase).setAccountId(accountInfoJSON.getId());
        UserAccountSyncUseCase.getDatabaseUserManager(userAccountSyncUseCase).saveUserInfo(databaseUserInfo);
    }

    public AccountInfoSyncFunction(DatabaseUserInfo databaseUserInfo, UserAccountSyncUseCase userAccountSyncUseCase) {
        super(1);
        this.databaseUserInfo = databaseUserInfo;
        this.syncUseCase = userAccountSyncUseCase;
    }

    @Override
    public final CompletableSource invoke(AccountInfoJSON accountInfoJSON) {
        Intrinsics.checkNotNullParameter(accountInfoJSON, "accountInfo");
        // Returns at once without touching storage; the three writes happen on whichever thread
        // subscribes.
        return Completable.fromAction(() -> applyAccountInfo(this.databaseUserInfo, accountInfoJSON, this.syncUseCase));
    }
}

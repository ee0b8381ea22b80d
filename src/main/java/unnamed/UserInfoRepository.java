/*
 * Loads and saves a user's stored profile through Completables. loadUserInfo reads the stored
 * DatabaseUserInfo for an id, or starts a new one, then asks LoginViewModel for fresh user
 * information. LoginResultCallback merges the answer, saves it through persistUser and
 * saveUserInfo, and only then completes. saveUserInfo writes synchronously on the subscribing
 * thread.
 */
package unnamed;


import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
public final class UserInfoRepository extends BaseRepository {
    public final DatabaseUserManager databaseUserManager;
    public final AccountProvider preferencesAccountManager;
    public final LoginViewModel loginViewModel;
    public static final Companion Companion = new Companion(null);

    public UserInfoRepository(DatabaseUserManager databaseUserManager, AccountProvider preferencesAccountManager, LoginViewModel loginViewModel) {
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        this.databaseUserManager = databaseUserManager;
        this.preferencesAccountManager = preferencesAccountManager;
        this.loginViewModel = loginViewModel;
    }

    /**
     * Nothing is read until subscription, and each subscription repeats both the read and the
     * request.
     */
    public final Completable loadUserInfo(final String stdId) {
        Intrinsics.checkNotNullParameter(stdId, "stdId");
        Completable completable = Completable.create(emitter -> emitUserInfo(this,stdId, emitter));
        Intrinsics.checkNotNullExpressionValue(completable, "create(...)");
        return completable;
    }

    public final Completable saveUserInfo(final DatabaseUserInfo databaseUserInfo) {
        Completable completable = Completable.create(emitter -> storeUserInfo(this,databaseUserInfo, emitter));
        Intrinsics.checkNotNullExpressionValue(completable, "create(...)");
        return completable;
    }

    /**
     * The info sits in an ObjectRef so this method and the callback share one holder. A missing
     * record is replaced by a new DatabaseUserInfo, so the later update never starts from null.
     */
    public static final void emitUserInfo(UserInfoRepository repository, String stdId, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(stdId, "$stdId");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        ObjectRef<DatabaseUserInfo> databaseUserInfo = new ObjectRef<>();
        DatabaseUserInfo userInfo = repository.databaseUserManager.getUserInfo(stdId);
        databaseUserInfo.element = userInfo;
        if (userInfo == null) {
            databaseUserInfo.element = new DatabaseUserInfo();
        }
        // The emitter is not signalled here; completion or failure comes only from the callback,
        // whenever getUserInformation invokes it.
        repository.loginViewModel.getUserInformation(null, new LoginResultCallback(repository, databaseUserInfo, emitter));
    }

    /**
     * Saves, then completes. If saveUserInfo throws, Completable.create passes the exception to
     * onError and onComplete is not reached.
     */
    public static final void storeUserInfo(UserInfoRepository repository, DatabaseUserInfo databaseUserInfo, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(databaseUserInfo, "$databaseUserInfo");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        repository.databaseUserManager.saveUserInfo(databaseUserInfo);
        emitter.onComplete();
    }

    /**
     * Static bridge used by LoginResultCallback. It only returns saveUserInfo, so nothing is
     * written until that Completable is subscribed.
     */
    public static final Completable persistUser(UserInfoRepository repository, DatabaseUserInfo databaseUserInfo) {
        return repository.saveUserInfo(databaseUserInfo);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

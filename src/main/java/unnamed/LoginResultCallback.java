/*
 * Receives the result of a user-information request as a two-argument Kotlin function and finishes
 * the Completable that loadUserInfo created. An identity is merged into the shared
 * DatabaseUserInfo and saved, and an error fails the emitter.
 */
package unnamed;


import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.torrodex.login.exception.DktLoginException;

public final class LoginResultCallback extends Lambda implements Function2 {
    public final UserInfoRepository repository;
    /**
     * Shared with emitUserInfo, which fills element before passing in this callback, so element
     * holds the stored or newly created info when the result arrives.
     */
    public final ObjectRef<DatabaseUserInfo> databaseUserInfo;
    public final CompletableEmitter emitter;

    public LoginResultCallback(UserInfoRepository repository, ObjectRef<DatabaseUserInfo> databaseUserInfo, CompletableEmitter emitter) {
        super(2);
        this.repository = repository;
        this.databaseUserInfo = databaseUserInfo;
        this.emitter = emitter;
    }

    public final void onLoginResult(LoginResult.IdentityResult result, DktLoginException error) {
        // Completion is only signalled after the save finishes; a save failure is forwarded to
        // the emitter.
        if (result != null) {
            DatabaseUserInfo userInfo = this.databaseUserInfo.element;
            DatabaseUserInfo updatedUserInfo = UserInfoMapper.INSTANCE.update(userInfo, result.getIdentity());
            Completable persistCompletable = UserInfoRepository.persistUser(this.repository, updatedUserInfo);
            CompletableEmitter completableEmitter = this.emitter;
            persistCompletable.subscribe(() -> onComplexCallback(completableEmitter), completableEmitter::onError);
        }

        // This check is independent of the one above, so with both arguments non-null the save and
        // the error both reach the emitter. With both null, the emitter gets no signal.
        if (error != null) {
            this.emitter.onError(error);
        }

    }

    public static final void onComplexCallback(CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onComplete();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Entry point as a Kotlin lambda: casts both arguments and returns Unit; an argument of
        // the wrong type throws ClassCastException.
        this.onLoginResult((LoginResult.IdentityResult) p1, (DktLoginException) p2);
        return Unit.INSTANCE;
    }
}

/*
 * Fetches the user's measures for a fixed set of type codes from the linkdata repository, then
 * merges them into the locally stored measures and saves the result. The stored record is read on
 * the io scheduler, or created empty when none exists, and is then passed through mergeWithLocal
 * and saveUserMeasures. Errors in that inner chain are logged and swallowed by LogErrorHandler, so
 * only a failure of the remote fetch reaches the caller's Completable.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.util.List;

public final class UserMeasureSyncer extends BaseUseCase {

    /**
     * Companion declares no members, so nothing is reached through this field.
     */
    public static final Companion Companion = new Companion(null);
    public final DatabaseUserManager databaseUserManager;
    public final LinkdataRepository linkdataRequestsManager;

    public UserMeasureSyncer(DatabaseUserManager databaseUserManager, LinkdataRepository linkdataRequestsManager) {
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");
        this.databaseUserManager = databaseUserManager;
        this.linkdataRequestsManager = linkdataRequestsManager;
    }

    public final Completable syncUserMeasures(final String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The seven type codes are passed as given; the emitted list of UserMeasureJSON is the
        // only remote data the merge below uses.
        Single measuresRequest = linkdataRequestsManager.fetchMeasuresForTypes(27, 181, 3, 28, 208, 25, 26);
        final Function1 mergeAndSave = new Function1<List<UserMeasureJSON>, CompletableSource>() {
            @Override
            public final CompletableSource invoke(List<UserMeasureJSON> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Stored measures are read on Schedulers.io(), with createEmptyMeasures(userId)
                // passed as the fallback source.
                Maybe storedMeasures = databaseUserManager.getUserMeasures(userId)
                        .subscribeOn(Schedulers.io())
                        .switchIfEmpty(DatabaseUserManager.createEmptyMeasures(userId));
                // Closes over response, so each stored record is merged with this particular fetch
                // result; mergeMeasures only forwards to mergeWithLocal.
                final Function1 local = new Function1<UserMeasures, UserMeasures>() {
                    @Override
                    public final UserMeasures invoke(UserMeasures local) {
                        Intrinsics.checkNotNullParameter(local, "local");
                        List<UserMeasureJSON> list = response;
                        Intrinsics.checkNotNullExpressionValue(list, "$response");
                        return UserMeasureSyncer.mergeMeasures(UserMeasureSyncer.this, local, list);
                    }
                };
                // When storedMeasures has nothing, the fallback record is mapped instead, so the
                // merge runs whether or not the user had saved measures.
                Maybe mergedLocal = storedMeasures.map(o -> asUserMeasures(local, o));
                final Function1 saveMerged = new Function1<UserMeasures, CompletableSource>() {
                    @Override
                    public final CompletableSource invoke(UserMeasures mergedMeasures) {
                        Intrinsics.checkNotNullParameter(mergedMeasures, "mergedMeasures");
                        databaseUserManager.saveUserMeasures(mergedMeasures);
                        return Completable.complete();
                    }
                };
                Completable saveCompletable = mergedLocal.flatMapCompletable(o -> asCompletable(saveMerged, o));
                final Function1 logError = LogErrorHandler.instance;
                // LogErrorHandler always answers true, so a failure in reading, merging or saving
                // is logged and this chain completes normally instead of erroring.
                Completable guardedSave = saveCompletable.onErrorComplete(o -> asBoolean(logError, o));
                // the merge and save run on their own subscription; the returned completable finishes at once
                guardedSave.subscribe();
                return Completable.complete();
            }
        };
        // An error from measuresRequest skips mergeAndSave and reaches whoever subscribes to the
        // returned completable; it is the only failure the caller sees.
        Completable completable = measuresRequest.flatMapCompletable(o -> invokeSingle(mergeAndSave, o));
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }

    /**
     * Returns the same local instance it was given, after MeasureMapper.applyMeasures has been
     * called with it and the remote list, so that instance is what gets saved.
     */
    public final UserMeasures mergeWithLocal(UserMeasures local, List<UserMeasureJSON> hubResponse) {
        MeasureMapper.applyMeasures(local, hubResponse);
        return local;
    }

    public static final DatabaseUserManager getDatabaseUserManager(UserMeasureSyncer syncer) {
        return syncer.databaseUserManager;
    }

    public static final UserMeasures mergeMeasures(UserMeasureSyncer syncer, UserMeasures local, List list) {
        return syncer.mergeWithLocal(local, list);
    }

    /**
     * Bridges a Kotlin Function1 to the RxJava callbacks above; the cast throws ClassCastException
     * if the function returns anything other than UserMeasures.
     */
    public static final UserMeasures asUserMeasures(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (UserMeasures) function.invoke(p0);
    }

    private static final CompletableSource asCompletable(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(p0);
    }

    /**
     * The Boolean result is unboxed, so a null answer from the function throws
     * NullPointerException.
     */
    public static final boolean asBoolean(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(p0);
    }

    private static final CompletableSource invokeSingle(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(p0);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgs) {
            this();
        }
    }

}

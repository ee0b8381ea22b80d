/*
 * Uploads a height as an integer measure, then reads the current user's stored measures and hands
 * them to SaveMeasuresAction, which writes the height in and saves them. Finally it sets the
 * measures-changed flag in the account provider. All three steps sit in one Completable built by
 * updateHeight, so nothing runs until it is subscribed, and each step starts only after the
 * previous one completes.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Maybe;

/**
 * Posts a new height, writes it into the locally stored measures, then flags that measures
 * changed.
 */
public final class MeasuresUpdater extends BaseUseCase {
    public static final Companion companion = new Companion(null);

    public final DatabaseUserManager databaseUserManager;
    public final LinkdataRepository linkdataRequestManager;
    public final AccountProvider preferencesAccountManager;

    public MeasuresUpdater(
            LinkdataRepository linkdataRequestManager,
            AccountProvider preferencesAccountManager,
            DatabaseUserManager databaseUserManager
    ) {
        super();
        Intrinsics.checkNotNullParameter(linkdataRequestManager, "linkdataRequestManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        this.linkdataRequestManager = linkdataRequestManager;
        this.preferencesAccountManager = preferencesAccountManager;
        this.databaseUserManager = databaseUserManager;
    }

    /**
     * Static accessor that lets SaveMeasuresAction reach the database manager.
     */
    public static final DatabaseUserManager getDatabaseUserManager(MeasuresUpdater measuresUpdater) {
        return measuresUpdater.databaseUserManager;
    }

    /**
     * Sets the measures-changed flag to true; it is the last step of updateHeight and runs only
     * after the save step completes.
     */
    public static final void resetPreferenceFlag(MeasuresUpdater measuresUpdater) {
        Intrinsics.checkNotNullParameter(measuresUpdater, "this$0");
        measuresUpdater.preferencesAccountManager.setMeasuresChanged(true);
    }

    /**
     * If the post fails, the Completable errors and neither the local save nor the flag update
     * happens.
     */
    public final Completable updateHeight(int heightCm) {
        // 27 is the measure type sent for the height
        Maybe<UserMeasures> saveMeasures = linkdataRequestManager
                .postMeasureInt(27, heightCm)
                .ignoreElement()
                .andThen(databaseUserManager.getUserMeasures(preferencesAccountManager.getUserId()));

        // Captures heightCm and this, so the action can write that height and reach the database
        // manager through the static accessor.
        Function1<UserMeasures, CompletableSource> saveMeasuresAction = new SaveMeasuresAction(heightCm, this);
        // If no stored measures exist, the Maybe is empty, so the save action is skipped, but the
        // chain still completes and the flag is still set.
        Completable result = saveMeasures
                .flatMapCompletable(value -> flatMapCompletable(saveMeasuresAction, value))
                .andThen(Completable.fromAction(() -> resetPreferenceFlag(MeasuresUpdater.this)));
        Intrinsics.checkNotNullExpressionValue(result, "andThen(...)");
        return result;
    }

    /**
     * Adapter that runs the function and casts its result for flatMapCompletable.
     */
    public static final CompletableSource flatMapCompletable(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

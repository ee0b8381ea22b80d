/*
 * Kotlin one-argument function that writes a fixed height into the given user measures and saves
 * them through the updater's database user manager.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.log.Logger;

public final class SaveMeasuresAction extends Lambda<CompletableSource> implements Function1<UserMeasures, CompletableSource> {
    public final int height;
    public final MeasuresUpdater updater;

    public SaveMeasuresAction(int height, MeasuresUpdater updater) {
        super(1);
        this.height = height;
        this.updater = updater;
    }

    @Override
    public final CompletableSource invoke(UserMeasures measures) {
        Intrinsics.checkNotNullParameter(measures, "measures");
        // The height is set on the object before saving, so it stays changed even if the save
        // fails.
        measures.writeHeight(height);
        // A save failure is only logged, and the returned Completable completes either way, so
        // callers never see the error.
        try {
            MeasuresUpdater.getDatabaseUserManager(updater).saveUserMeasures(measures);
        } catch (Exception e) {
            Logger.logError(
                    "UpdateHeightMeasureUseCase",
                    "saveDatabaseUserMeasures() error ",
                    e
            );
        }
        return Completable.complete();
    }
}

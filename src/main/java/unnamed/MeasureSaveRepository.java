/*
 * Wraps saving a user's measures in an RxJava Completable. createSaveMeasuresCompletable builds a
 * deferred Completable. On each subscription, saveMeasuresAsync maps the JSON measures to
 * UserMeasures, stamps them with stdId, saves them through the injected DatabaseUserManager and
 * then signals completion. The save runs on the subscribing thread unless the caller adds
 * subscribeOn.
 */
package unnamed;



import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.util.List;

public final class MeasureSaveRepository extends BaseRepository {

    public final DatabaseUserManager userDatabase;

    public MeasureSaveRepository(DatabaseUserManager databaseUserManager) {
        super();
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        this.userDatabase = databaseUserManager;
    }

    public final Completable createSaveMeasuresCompletable(List<UserMeasureJSON> measures, final String stdId) {
        Intrinsics.checkNotNullParameter(measures, "measures");
        Intrinsics.checkNotNullParameter(stdId, "stdId");
        final MeasureSaveRepository measureSaveRepository = this;
        // Nothing is saved at this point; the work runs on each subscription, so subscribing twice
        // saves twice.
        Completable completableN = Completable.create(completableEmitter -> MeasureSaveRepository.saveMeasuresAsync(measures, stdId, measureSaveRepository, completableEmitter));
        Intrinsics.checkNotNullExpressionValue(completableN, "create(...)");
        return completableN;
    }

    public static final void saveMeasuresAsync(List measures, String stdId, MeasureSaveRepository measureSaveRepository, CompletableEmitter completableEmitter) {
        Intrinsics.checkNotNullParameter(measures, "$measures");
        Intrinsics.checkNotNullParameter(stdId, "$stdId");
        Intrinsics.checkNotNullParameter(measureSaveRepository, "this$0");
        Intrinsics.checkNotNullParameter(completableEmitter, "e");
        UserMeasures userMeasures = MeasureMapper.toUserMeasures(measures);
        // The id is written before the save, so the stored record carries it.
        userMeasures.writeLdid(stdId);
        measureSaveRepository.userDatabase.saveUserMeasures(userMeasures);
        completableEmitter.onComplete();
    }
}

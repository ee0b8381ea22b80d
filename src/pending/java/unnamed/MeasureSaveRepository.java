package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.util.List;

public final class MeasureSaveRepository extends BaseRepository {

    public final DatabaseUserManager userDatabase;

    public MeasureSaveRepository(DatabaseUserManager databaseUserManager) {
        super();
        u44.g(databaseUserManager, "databaseUserManager");
        this.userDatabase = databaseUserManager;
    }

    /**
     * Nothing is saved until the returned completable is subscribed, and each subscription saves
     * again.
     */
    public final fp0 createSaveMeasuresCompletable(List<UserMeasureJSON> list, final String str) {
        u44.g(list, "measures");
        u44.g(str, "stdId");
        final MeasureSaveRepository measureSaveRepository = this;
        fp0 completableN = fp0.n(completableEmitter -> MeasureSaveRepository.saveMeasuresAsync(list, str, measureSaveRepository, completableEmitter));
        u44.f(completableN, "create(...)");
        return completableN;
    }

    /**
     * Runs on the subscriber's thread; a thrown exception from mapping or the database reaches the
     * emitter instead of completing.
     */
    public static final void saveMeasuresAsync(List list, String str, MeasureSaveRepository measureSaveRepository, rp0 completableEmitter) {
        u44.g(list, "$measures");
        u44.g(str, "$stdId");
        u44.g(measureSaveRepository, "this$0");
        u44.g(completableEmitter, "e");
        UserMeasures userMeasures = MeasureMapper.toUserMeasures(list);
        // Every mapped measure is tagged with the given id before saving.
        userMeasures.writeLdid(str);
        measureSaveRepository.userDatabase.saveUserMeasures(userMeasures);
        // Completion is signalled only after the database write returns.
        completableEmitter.onComplete();
    }
}

/*
 * Process-wide singleton that matches Realm rows by startTime. saveObjective updates or creates
 * the row inside the transaction that RealmUtilsKt.transactionCompletable provides. findByKey
 * opens its own Realm and returns a detached copy, so the result outlives that Realm.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;

import kotlin.Unit;

import java.util.NoSuchElementException;

/**
 * The sleep objective of each day, kept in the phone's database: one entry per day key (see
 * SleepDataHelper.dateToKey), with the key as start time and the objective as end time.
 */
public final class SleepObjectiveRepository {
    private static SleepObjectiveRepository instance;

    private SleepObjectiveRepository() {
    }

    /**
     * Synchronized so that threads racing on the first call still share a single instance.
     */
    public static synchronized SleepObjectiveRepository getInstance() {
        if (instance == null) {
            instance = new SleepObjectiveRepository();
        }
        return instance;
    }

    /**
     * Replaces the objective already stored for the day, if any.
     */
    public Completable saveObjective(long key, long objective) {
        return RealmUtilsKt.transactionCompletable((realm, emitter) -> {
            // findFirst takes only one row, so if several rows share a key, only the first is
            // updated.
            DatabaseMeasureHistory stored = realm.where(DatabaseMeasureHistory.class).equalTo("startTime", key).findFirst();
            if (stored == null) {
                // A new row gets its key once here; the objective below is written on both paths,
                // so a second save for the same key overwrites the first.
                stored = realm.createObject(DatabaseMeasureHistory.class);
                stored.writeStartTime(key);
            }
            stored.writeEndTime(objective);
            emitter.onComplete();
            // The lambda is a Kotlin function type that returns Unit, so it ends with
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /**
     * Fails with NoSuchElementException when nothing is stored for the day. Read on the
     * subscribing thread: SleepDataHelper.fetchSleepGoal waits for it on the main thread.
     */
    public Single<DatabaseMeasureHistory> findByKey(long key) {
        // The Realm is opened and closed within each subscription on the subscribing thread, so
        // every subscriber reads afresh.
        return Single.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                DatabaseMeasureHistory stored = realm.where(DatabaseMeasureHistory.class).equalTo("startTime", key).findFirst();
                if (stored == null) {
                    throw new NoSuchElementException("No sleep objective for " + key);
                }
                // copyFromRealm detaches the object before the finally block closes the Realm; a
                // managed object would be unusable after the close.
                return realm.copyFromRealm(stored);
            } finally {
                // The Realm is closed on the not-found path too, because the finally block runs
                // when the exception is thrown.
                realm.close();
            }
        });
    }
}

/*
 * Stores per-user data in the default Realm: the user measures keyed by ldid, the profile,
 * dashboard widget configs and weighings. The Maybe, Single and Completable methods wait until
 * subscribed and open the Realm on the subscribing thread. The void methods run at once on the
 * caller's thread and log failures instead of throwing. Reads copy rows out before closing,
 * because managed objects cannot be used once their Realm is closed. Writes go through
 * executeTransaction, which commits the whole block or cancels it if it throws.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.log.Logger;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Keeps the user's account profile, body and goal settings and dashboard widget configs in Realm.
 * Every read or write opens its own instance and closes it before returning, so reads hand back
 * unmanaged copies.
 */
public class DatabaseUserManager {

    public static final String TAG = "DatabaseUserManager";

    public DatabaseUserManager() {
    }

    /**
     * A fresh, empty set of measures for that user, for when nothing is stored yet.
     */
    public static Maybe<UserMeasures> createEmptyMeasures(String ldid) {
        // Built lazily on subscribe and never written to Realm; pass it to saveUserMeasures to
        // keep it.
        return Maybe.fromCallable(() -> {
            UserMeasures userMeasures = new UserMeasures();
            userMeasures.writeLdid(ldid);
            return userMeasures;
        });
    }

    /**
     * Completes empty when nothing is stored for that user.
     */
    public Maybe<UserMeasures> getUserMeasures(final String ldid) {
        // Maybe.fromCallable treats a null return as empty, which is how a missing row completes
        // without a value.
        return Maybe.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                UserMeasures userMeasures = realm.where(UserMeasures.class).equalTo("ldid", ldid).findFirst();
                // copyFromRealm detaches the row, so it stays readable after the close in the
                // finally block.
                return userMeasures == null ? null : realm.copyFromRealm(userMeasures);
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Replaces the measures stored under the same ldid.
     */
    public void saveUserMeasures(final UserMeasures userMeasures) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyToRealmOrUpdate needs a primary key on UserMeasures. If a row with the same key
            // exists, every field is overwritten with the given object's values, nulls included.
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(userMeasures));
        } catch (Exception e) {
            // The failed transaction has already been cancelled; the exception is only logged, so
            // the caller gets no sign that nothing was saved.
            Logger.logError(TAG, "Save user measures failed", e);
        } finally {
            realm.close();
        }
    }

    /**
     * Returns null when nothing is stored for that user.
     */
    public DatabaseUserInfo getUserInfo(final String ldid) {
        Realm realm = Realm.getDefaultInstance();
        try {
            DatabaseUserInfo userInfo = realm.where(DatabaseUserInfo.class).equalTo("id", ldid).findFirst();
            // Runs synchronously on the caller's thread, unlike the reactive reads.
            return userInfo == null ? null : realm.copyFromRealm(userInfo);
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the user info stored under the same id.
     */
    public void saveUserInfo(final DatabaseUserInfo userInfo) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(userInfo));
        } catch (Exception e) {
            Logger.logError(TAG, "Save user info failed", e);
        } finally {
            realm.close();
        }
    }

    /**
     * The stored widget configs, in widget id order.
     */
    public Single<List<DatabaseWidgetConfig>> getWidgetConfigs() {
        return Single.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // copyFromRealm keeps the widgetId order of the sorted results, and the ArrayList
                // gives the caller a plain mutable list.
                return new ArrayList<>(realm.copyFromRealm(realm.where(DatabaseWidgetConfig.class).sort("widgetId").findAll()));
            } finally {
                realm.close();
            }
        });
    }

    public Single<Long> countWidgetConfigs() {
        return Single.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // count is computed on the open Realm without copying any objects.
                return realm.where(DatabaseWidgetConfig.class).count();
            } finally {
                realm.close();
            }
        });
    }

    /**
     * The given list replaces every stored widget config.
     */
    public Completable saveWidgetConfigs(final List<DatabaseWidgetConfig> configs) {
        // Not caught here, unlike the void writes: an exception reaches the subscriber's onError.
        return Completable.fromAction(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(realm1 -> {
                    // The delete and the insert share one transaction, so if copyToRealm throws,
                    // the old configs are kept. An empty list leaves no configs stored.
                    realm1.delete(DatabaseWidgetConfig.class);
                    realm1.copyToRealm(configs);
                });
            } finally {
                realm.close();
            }
        });
    }

    /**
     * The latest weighing stored on the phone; fails with NoSuchElementException when there is
     * none.
     */
    public Single<DatabaseBodyMeasure> getLastBodyMeasure() {
        return Single.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // Sorting descending puts the weighing with the largest timestamp first.
                DatabaseBodyMeasure measure = realm.where(DatabaseBodyMeasure.class).sort("timestamp", Sort.DESCENDING).findFirst();
                if (measure == null) {
                    // Single.fromCallable may not return null, so the missing case is sent to
                    // onError as this exception.
                    throw new NoSuchElementException("No body measure stored");
                }
                return realm.copyFromRealm(measure);
            } finally {
                realm.close();
            }
        });
    }

    /**
     * The weighings that Linkdata has (uploaded true) or doesn't have yet (false), oldest first.
     */
    public Single<List<DatabaseBodyMeasure>> getBodyMeasures(final boolean uploaded) {
        return Single.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // Sorting ascending by timestamp gives oldest first. The filter matches only rows
                // whose flag equals the argument.
                return new ArrayList<>(realm.copyFromRealm(realm.where(DatabaseBodyMeasure.class).equalTo("is_uploaded", uploaded).sort("timestamp").findAll()));
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Replaces the weighing stored under the same time.
     */
    public void insertBodyMeasure(final DatabaseBodyMeasure bodyMeasure) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // A weighing whose timestamp is already stored replaces the earlier one, is_uploaded
            // flag included, so saving it again with false marks it as not uploaded again.
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(bodyMeasure));
        } catch (Exception e) {
            Logger.logError(TAG, "Save body measure failed", e);
        } finally {
            realm.close();
        }
    }

    public void insertWeightMeasure(long timestamp, long rawTimestamp, int weight, float bodyFatRatio, float bodyWaterRatio, float boneDensity, float muscleMassRatio, boolean isUploaded) {
        // Builds the row with updated_time set to now and saves it through insertBodyMeasure, so a
        // failure is only logged.
        insertBodyMeasure(new DatabaseBodyMeasure(timestamp, rawTimestamp, weight, bodyFatRatio, bodyWaterRatio, boneDensity, muscleMassRatio, isUploaded));
    }

    /**
     * Linkdata has every weighing up to that time: they count as uploaded from now on.
     */
    public void saveLastSyncDate(final long lastSyncDate) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(realm1 -> {
                // Every weighing at or before the given time is flagged, whatever its current
                // flag: with 1000, rows at 900 and 1000 are flagged, but the row at 1001 is not.
                for (DatabaseBodyMeasure measure : realm1.where(DatabaseBodyMeasure.class).lessThanOrEqualTo("timestamp", lastSyncDate).findAll()) {
                    // Changing a managed object inside the transaction writes straight to its row,
                    // so nothing needs to be copied back.
                    measure.is_uploaded = true;
                }
            });
        } catch (Exception e) {
            Logger.logError(TAG, "Save last sync date failed", e);
        } finally {
            realm.close();
        }
    }
}

/*
 * Records, queries and prunes notification entries in Realm's default database, each keyed by a
 * string and a time in milliseconds. Saving and pruning are wrapped as RxJava Completables, so no
 * database work runs until something subscribes. The lookup runs at once on the calling thread.
 * Every operation opens its own Realm instance and closes it in a finally block.
 */
package unnamed;

import io.reactivex.Completable;

import com.torrodex.decathlonconnect.log.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class DatabaseNotificationsManager {
    public static final DatabaseNotificationsManager INSTANCE = new DatabaseNotificationsManager();

    static {
        Logger.debug("DatabaseNotificationsManager", "DatabaseNotificationsManager.init");
    }

    public final Completable saveNotification(String key, long notificationTimeMillis) {
        return Completable.create(emitter -> {
            DatabaseNotification instance = new DatabaseNotification(key, notificationTimeMillis);
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(realm1 -> {
                    realm1.insert(instance);
                    emitter.onComplete();
                });
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                realm.close();
            }
        });
    }

    public final Completable deleteOldNotifications() {
        return Completable.create(emitter -> {
            // Notifications older than three days
            long before = Calendar.getInstance().getTimeInMillis() - (3 * 24 * 60 * 60 * 1000);
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(realm1 -> {
                    Iterable oldNotifications = realm1.where(DatabaseNotification.class)
                            .lessThan("timeInMillis", before)
                            .findAll();
                    // Rows are deleted inside the same transaction that found them; an entry
                    // stamped exactly at the cutoff is kept because the query uses lessThan.
                    for (DatabaseNotification notification : (Iterable<DatabaseNotification>) oldNotifications) {
                        notification.deleteFromRealm();
                    }
                });
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                realm.close();
            }
        });
    }

    public final boolean hasNotification(String key, long notificationTimeMillis) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<DatabaseNotification> notifications = new ArrayList<>();
            // Both key and time must match exactly; results are copied into a plain list so
            // emptiness can be checked after the transaction.
            realm.executeTransaction(realm1 -> notifications.addAll(realm1
                    .where(DatabaseNotification.class)
                    .equalTo("key", key)
                    .equalTo("timeInMillis", notificationTimeMillis)
                    .findAll()));
            return !notifications.isEmpty();
        } catch (Exception e) {
            // A failed query is reported as no match rather than thrown.
            return false;
        } finally {
            realm.close();
        }
    }
}

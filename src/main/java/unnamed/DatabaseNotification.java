/*
 * Realm row with no primary key, so nothing here stops two rows from sharing a key. timeInMillis
 * holds epoch milliseconds; Realm builds rows through the empty constructor.
 */
package unnamed;

import io.realm.RealmObject;

/**
 * A phone notification already sent to the watch: its key and the time it was posted, so the same
 * notification is not forwarded twice.
 */
public class DatabaseNotification extends RealmObject {

    public String key;
    public long timeInMillis;

    public DatabaseNotification() {
    }

    public DatabaseNotification(String key, long timeInMillis) {
        this.key = key;
        this.timeInMillis = timeInMillis;
    }

    public String getKey() {
        return key;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }
}

/*
 * Points Realm's default configuration at a newly named database, which the
 * DatabaseNotificationsManager singleton then stores into. Saves and the cleanup are Rx
 * completables checked through test observers, while lookups return booleans at once.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store of notifications already forwarded to the watch: a notification is known by its key
 * and post time, and entries older than three days are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseNotificationsManagerTest {

    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
    }

    @Test
    public void aForwardedNotificationIsKnownUntilItIsThreeDaysOld() {
        DatabaseNotificationsManager store = DatabaseNotificationsManager.INSTANCE;
        long now = System.currentTimeMillis();
        // Four days in milliseconds back from now, past the three-day limit.
        long fourDaysAgo = now - 4L * 24 * 60 * 60 * 1000;

        store.saveNotification("com.mail|42", now).test().assertComplete();
        store.saveNotification("com.chat|7", fourDaysAgo).test().assertComplete();

        assertTrue(store.hasNotification("com.mail|42", now));
        // A key matches only with the same post time; one millisecond later counts as a different
        // notification.
        assertFalse(store.hasNotification("com.mail|42", now + 1));
        assertFalse(store.hasNotification("com.other|1", now));

        // Only the entry posted four days ago is old enough to go; the one posted now stays.
        store.deleteOldNotifications().test().assertComplete();

        assertTrue(store.hasNotification("com.mail|42", now));
        assertFalse(store.hasNotification("com.chat|7", fourDaysAgo));
    }
}

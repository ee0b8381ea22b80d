/*
 * Runs DatabaseUserManager against a fresh Realm database per test. It covers three stores: body
 * measures per user id, the dashboard widget list, and weighings waiting for upload, together with
 * the last sync date that decides which weighings are still pending. Reads come back as Rx results
 * and are taken with blocking calls. Some writes are plain calls, and others are completables
 * awaited before reading.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUserManagerTest {

    private final DatabaseUserManager manager = new DatabaseUserManager();

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        // A random database name keeps each test's users and widgets apart.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
    }

    /**
     * Only the user id and the weight are set; other fields keep their defaults.
     */
    private static UserMeasures measures(String ldid, int weight) {
        UserMeasures userMeasures = new UserMeasures();
        userMeasures.writeLdid(ldid);
        userMeasures.writeWeight(weight);
        return userMeasures;
    }

    /** Weighing: the last saved weight is the one read back for that user; an unknown user gets a fresh empty set. */
    @Test
    public void savedMeasuresAreReadBackPerUser() {
        manager.saveUserMeasures(measures("ldid-1", 72500));
        // A second save for ldid-1 replaces the first, so 71000 is read back.
        manager.saveUserMeasures(measures("ldid-1", 71000));
        manager.saveUserMeasures(measures("ldid-2", 60000));

        assertEquals(71000, manager.getUserMeasures("ldid-1").blockingGet().readWeight());
        assertEquals(60000, manager.getUserMeasures("ldid-2").blockingGet().readWeight());
        // An unknown user yields an empty result, which blockingGet turns into null.
        assertNull(manager.getUserMeasures("ldid-3").blockingGet());
        // switchIfEmpty supplies a new set for that user with weight 0, so callers can fall back
        // without a null check.
        UserMeasures empty = manager.getUserMeasures("ldid-3").switchIfEmpty(DatabaseUserManager.createEmptyMeasures("ldid-3")).blockingGet();
        assertEquals("ldid-3", empty.getLdid());
        assertEquals(0, empty.readWeight());
    }

    /** Dashboard: a saved widget list replaces the earlier one and is read back in widget order. */
    @Test
    public void savedWidgetConfigsReplaceEarlierOnes() {
        manager.saveWidgetConfigs(Arrays.asList(new DatabaseWidgetConfig(0, 0, true), new DatabaseWidgetConfig(1, 1, true))).blockingAwait();
        // The second list replaces the first one whole: the count stays at two, and the types 2
        // and 3 come back.
        manager.saveWidgetConfigs(Arrays.asList(new DatabaseWidgetConfig(1, 2, false), new DatabaseWidgetConfig(0, 3, true))).blockingAwait();

        List<DatabaseWidgetConfig> configs = manager.getWidgetConfigs().blockingGet();
        assertEquals(2L, (long) manager.countWidgetConfigs().blockingGet());
        // Configs come back ordered by their first argument: the one built with 0 and type 3 comes
        // first, even though it was listed second.
        assertEquals(3, configs.get(0).getType());
        assertEquals(2, configs.get(1).getType());
    }

    /** Weighing upload: stored weighings wait for Linkdata until a sync date covers them; the latest is read back. */
    @Test
    public void weighingsStayPendingUntilASyncDateCoversThem() {
        // With nothing stored, the last-measure query fails with NoSuchElementException instead of
        // completing empty.
        manager.getLastBodyMeasure().test().assertError(java.util.NoSuchElementException.class);
        // Two weighings at 1000 and 3000 ms; the later one's weight, 72000, is the latest.
        manager.insertWeightMeasure(1000L, 1000L, 72500, 20f, 55f, 4f, 40f, false);
        manager.insertWeightMeasure(3000L, 3000L, 72000, 20f, 55f, 4f, 40f, false);

        assertEquals(72000, manager.getLastBodyMeasure().blockingGet().getWeight());
        assertEquals(2, manager.getBodyMeasures(false).blockingGet().size());
        // A sync date of 2000 covers the weighing at 1000 but not the one at 3000.
        manager.saveLastSyncDate(2000L);
        // After the sync date, the false query starts with the 3000 weighing, and the true query
        // holds a single row.
        assertEquals(3000L, manager.getBodyMeasures(false).blockingGet().get(0).getMeasureDate());
        assertEquals(1, manager.getBodyMeasures(true).blockingGet().size());
    }
}

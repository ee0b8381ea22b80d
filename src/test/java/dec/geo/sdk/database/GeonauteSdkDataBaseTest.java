/*
 * Checks that the BC100 activity table keeps one row per file id, and that counting by id finds
 * the stored ids and gives zero for others. The DAO comes from the application-wide database
 * instance. Inserts and counts run together on one worker thread, and the test waits at most ten
 * seconds for their results.
 */
package dec.geo.sdk.database;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import dec.geo.sdk.database.dao.ActivityBC100Dao;
import dec.geo.sdk.database.models.ActivityBC100;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeonauteSdkDataBaseTest {

    /** BC100 sync: file ids already stored are found again, and storing one twice keeps one row. */
    @Test
    public void storedBc100FileIdsAreCountedOnce() throws Exception {
        // getInstance takes the Robolectric application as its context.
        ActivityBC100Dao dao = GeonauteSdkDataBase.getInstance(RuntimeEnvironment.getApplication()).activityBC100Dao();
        // Room refuses the main thread, as the device code runs it on a background scheduler.
        int[] counts = Executors.newSingleThreadExecutor().submit(() -> {
            // Id 7 appears twice in one insert call, yet it is counted once afterwards, so a
            // repeated id does not add a row.
            dao.insertActivities(Arrays.asList(new ActivityBC100(7L), new ActivityBC100(7L), new ActivityBC100(9L)));
            // The counts are read on the same worker thread right after the insert. Id 8 was never
            // stored and acts as the absent case.
            return new int[]{dao.countById(7L), dao.countById(9L), dao.countById(8L)};
        }).get(10, TimeUnit.SECONDS);
        assertEquals(1, counts[0]);
        assertEquals(1, counts[1]);
        assertEquals(0, counts[2]);
    }
}

/*
 * Runs DatabaseActivitiesManager against a fresh Realm database per test and blocks on its Rx
 * results. Server activities go in through replaceActivities, which adds one list and removes
 * another. They come back through the interval queries and getActivityById. Device-recorded
 * activities are saved with savePostActivity, keyed by their time, and are found or deleted
 * through that key. ActivityDatabaseMapper converts between the import JSON and the stored record,
 * so the round trip checks both the mapper and the store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torrodex.decathlonconnect.data.exceptions.ActivityLinkdataNotFoundException;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.DeviceXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Activities kept on the phone: the activity list replaced by the server's and read back by day;
 * activities recorded by a device found by their time until deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseActivitiesManagerTest {

    /**
     * Constructed with the test instance, before setUp has initialised Realm.
     */
    private final DatabaseActivitiesManager manager = new DatabaseActivitiesManager();

    @Before
    public void setUp() {
        // Work scheduled on the Android main thread runs at once on the calling thread, so the
        // blocking calls can return without a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        // A random name gives each test its own database file, so rows never carry over between
        // tests.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
    }

    @After
    public void tearDown() {
        // Clears the handler so later tests get the normal main-thread scheduler.
        RxAndroidPlugins.reset();
    }

    /**
     * The sport is held as a string id and the start as an ISO offset string.
     */
    private static DatabaseActivityLinkdataJSON activity(String id, String sport, String startdate) {
        DatabaseActivityLinkdataJSON activity = new DatabaseActivityLinkdataJSON();
        activity.setId(id);
        activity.setSport(sport);
        activity.setStartDateString(startdate);
        return activity;
    }

    /**
     * Midnight at the start of the given day of the test month, in the default time zone; clear()
     * first zeroes the time fields that set() leaves untouched.
     */
    private static Date day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2020, Calendar.JANUARY, dayOfMonth);
        return calendar.getTime();
    }

    @Test
    public void replacedActivitiesAreReadBackByDay() {
        DatabaseActivityLinkdataJSON old = activity("a0", "121", "2020-01-05T08:00:00+00:00");
        // a0 is stored first so the next call has something to remove.
        manager.replaceActivities(Collections.singletonList(old), Collections.emptyList()).blockingAwait();
        // The second argument lists the activities to delete, so this call swaps a0 for a1 and a2.
        manager.replaceActivities(Arrays.asList(activity("a1", "402", "2020-01-05T10:00:00+00:00"), activity("a2", "121", "2020-01-07T10:00:00+00:00")),
                Collections.singletonList(old)).blockingAwait();

        // Both a1 on the 5th and a2 on the 7th are returned, so an activity starting on the end
        // day is included.
        List<IDatabaseActivityLinkdata> all = manager.getActivitiesInInterval(day(4), day(7)).blockingGet();
        assertEquals(2, all.size());
        // With false, only a1 with sport 402 is left; a2 with sport 121 in the same interval is
        // filtered out.
        List<IDatabaseActivityLinkdata> daily = manager.getActivitiesInIntervalOrDefault(day(4), day(7), false).blockingGet();
        assertEquals(1, daily.size());
        assertEquals("a1", daily.get(0).getId());
        // The interval up to the 4th ends before any stored activity, so the list is empty rather
        // than an error.
        assertEquals(0, manager.getActivitiesInInterval(day(1), day(4)).blockingGet().size());
        // A removed activity fails with the not-found exception instead of an empty result.
        manager.getActivityById("a0").test().assertError(ActivityLinkdataNotFoundException.class);
    }

    @Test
    public void aRecordedActivityIsFoundByItsTimeUntilDeleted() {
        ActivityLinkRecord recorded = new ActivityLinkRecord();
        // The time doubles as the key used by getImportActivityById below.
        recorded.setTime(1578218400000L);
        recorded.setCount(3600);
        manager.savePostActivity(recorded);

        // The stored record is read back as an ActivityLinkRecord with its count intact.
        ActivityLinkRecord found = (ActivityLinkRecord) manager.getImportActivityById(1578218400000L).blockingGet();
        assertEquals(3600, found.getCount());
        manager.deletePostLinkdata(found);
        // After deletion, the same key gives the not-found error.
        manager.getImportActivityById(1578218400000L).test().assertError(ActivityLinkdataNotFoundException.class);
    }

    /** Sync merge: a device-recorded activity stored on the phone reads back as the same activity, values included. */
    @Test
    public void aDeviceActivityKeepsItsFieldsThroughThePhoneStore() {
        ActivityImportLinkdataJSON recorded = new ActivityImportLinkdataJSON();
        recorded.setTimeActivityPrimaryKey(1578218400000L);
        recorded.setName("Morning run");
        recorded.setUser("/v2/users/ldid-1");
        recorded.setSport("/v2/sports/121");
        recorded.setStartDateString("2020-01-05T10:00:00+00:00");
        recorded.setDuration(1800);
        recorded.setLatitude(50.6f);
        recorded.setDataSummary(Collections.singletonList(new ValueXML(5, "4200")));
        recorded.setDevice(new DeviceXML("ONMOVE200", "SN-1", "fw-9"));

        manager.savePostActivity(ActivityDatabaseMapper.INSTANCE.toDatabase(recorded));
        // The mapper converts to the stored record and back; fromDatabase returns a general type,
        // hence the cast.
        ActivityImportLinkdataJSON read = (ActivityImportLinkdataJSON) ActivityDatabaseMapper.INSTANCE.fromDatabase(manager.getImportActivityById(1578218400000L).blockingGet());

        assertEquals("Morning run", read.getName());
        assertEquals("/v2/users/ldid-1", read.getUser());
        assertEquals("/v2/sports/121", read.getSport());
        assertEquals("2020-01-05T10:00:00+00:00", read.getStartDateString());
        assertEquals(1800, read.getDuration());
        // Zero delta: the float must come back exactly.
        assertEquals(50.6f, read.getLatitude(), 0f);
        assertEquals("4200", read.getDataSummary().get(0).getValue());
        // Nested device data survives too, checked through its serial number.
        assertEquals("SN-1", read.getDevice().getSn());
    }
}

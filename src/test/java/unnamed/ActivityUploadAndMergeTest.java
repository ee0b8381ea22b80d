/*
 * Checks ActivityUploadAndMergeImpl.upload against a mock HTTP server. Setup stores one waiting
 * import activity through the Realm-backed DatabaseActivitiesManager. Each test queues a single
 * server reply before calling upload. Afterwards the test reads the waiting list and the stored
 * activities to see whether the server's copy took the waiting one's place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.DeviceXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After a sync, the activities waiting on the phone go to Linkdata: the server's copy takes the
 * waiting one's place, and an activity Linkdata refused stays waiting for the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityUploadAndMergeTest {

    private final MockWebServer server = new MockWebServer();
    private final DatabaseActivitiesManager database = new DatabaseActivitiesManager();
    /**
     * The field uses the interface type, while setUp builds the implementation.
     */
    private ActivityUploadAndMerge uploadAndMerge;

    @Before
    public void setUp() throws Exception {
        // One thread stands for the main thread: what a read emits inside its database transaction
        // is handled once that transaction has ended, as on the main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.single());
        Realm.init(RuntimeEnvironment.getApplication());
        // A randomly named Realm file gives each test its own empty database before the waiting
        // activity is added.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        server.start();
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        AccountProvider accountProvider = new AccountProvider(RuntimeEnvironment.getApplication());
        LinkdataRepository network = new LinkdataRepository(service, accountProvider, new OkHttpClient(), new DataMapper());
        // The database instance passed in here is the one the assertions read from.
        uploadAndMerge = new ActivityUploadAndMergeImpl(RuntimeEnvironment.getApplication(), database, network, new DatabaseDeviceManager(), accountProvider, new DatabaseUserManager());

        ActivityImportLinkdataJSON recorded = new ActivityImportLinkdataJSON();
        // This is the key of the waiting entry.
        recorded.setTimeActivityPrimaryKey(1578218400000L);
        recorded.setName("Morning run");
        recorded.setSport("/v2/sports/121");
        recorded.setStartDateString("2020-01-05T10:00:00+00:00");
        recorded.setDuration(1800);
        recorded.setDataSummary(Collections.singletonList(new ValueXML(5, "4200")));
        recorded.setDevice(new DeviceXML("ONMOVE200", "SN-1", "fw-9"));
        // The activity is converted with ActivityDatabaseMapper and saved as a waiting upload.
        database.savePostActivity(ActivityDatabaseMapper.INSTANCE.toDatabase(recorded));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aWaitingActivityIsSentAndReplacedByTheServersCopy() throws Exception {
        // Only this one reply is queued, so only the first request gets it. The 201 body carries
        // the server's id "srv-1".
        server.enqueue(new MockResponse().setResponseCode(201).setBody(
                "{\"id\":\"srv-1\",\"name\":\"Morning run\",\"sport\":\"/v2/sports/121\",\"startdate\":\"2020-01-05T10:00:00+00:00\",\"duration\":1800}"));

        // awaitDone waits up to ten seconds, because upload works across the single scheduler that
        // stands in for the main thread.
        uploadAndMerge.upload().test().awaitDone(10, TimeUnit.SECONDS).assertComplete();

        // takeRequest hands back the request the server received, which shows upload sent a POST.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // No entries remain waiting, and the activity is now found under the server's id.
        assertEquals(0, database.getAllImportActivities().blockingGet().size());
        assertEquals("srv-1", database.getActivityById("srv-1").blockingGet().getId());
    }

    @Test
    public void anActivityLinkdataRefusesStaysWaiting() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));

        // A 500 reply makes upload end with an error instead of completing.
        uploadAndMerge.upload().test().awaitDone(10, TimeUnit.SECONDS).assertNotComplete().assertError(Throwable.class);

        // The refused activity stays in the waiting list.
        assertEquals(1, database.getAllImportActivities().blockingGet().size());
    }
}

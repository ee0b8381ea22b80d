/*
 * Checks ActivityRepository.getActivityPage against a mock HTTP server. Setup wires a real
 * LinkdataService, LinkdataRepository and Realm-backed DatabaseActivitiesManager to that server.
 * The test keeps its own reference to the database manager, so it can read back what the
 * repository stored. Each test installs one fixed reply with answer() before fetching page 1. The
 * result pairs the activities with the next page number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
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
 * The activity list: a Linkdata page is kept on the phone and handed on with the next page
 * number; a failing page gives an empty list marked -1.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRepositoryTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * This is the same instance the repository receives in setUp, so reads through it see the
     * repository's writes.
     */
    private final DatabaseActivitiesManager database = new DatabaseActivitiesManager();
    private ActivityRepository repository;

    @Before
    public void setUp() throws Exception {
        // Work aimed at the main thread runs on the calling thread instead, so blockingGet returns
        // after all of it is done.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        // Each run opens a Realm file with a random name, so no rows carry over from another test.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        server.start();
        // Both base URLs point at the mock server, so every request lands there.
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        AccountProvider accountProvider = new AccountProvider(RuntimeEnvironment.getApplication());
        LinkdataRepository network = new LinkdataRepository(service, accountProvider, new OkHttpClient(), new DataMapper());
        repository = new ActivityRepository(network, accountProvider, database, new DatabaseDeviceManager(), new DatabaseUserManager());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxAndroidPlugins.reset();
    }

    /**
     * Every request gets the same code and body, whatever its path.
     */
    private void answer(int code, String body) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(code).setBody(body);
            }
        });
    }

    /**
     * clear() zeroes the time fields, so the result is midnight of that January 2020 day in the
     * default time zone.
     */
    private static Date day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2020, Calendar.JANUARY, dayOfMonth);
        return calendar.getTime();
    }

    @Test
    public void aFetchedPageIsKeptOnThePhoneWithTheNextPageNumber() {
        // The page number 2 comes from the hydra:next link.
        answer(200, "{\"hydra:member\":[{\"id\":\"a1\",\"name\":\"Run\",\"sport\":\"/v2/sports/121\",\"startdate\":\"2020-01-05T10:00:00+00:00\"}],"
                + "\"hydra:view\":{\"hydra:next\":\"/v2/activities?page=2\"}}");

        LinkdataPair<List<IActivityLinkdata>, Integer> page = repository.getActivityPage(1).blockingGet();

        assertEquals(Integer.valueOf(2), page.getSecond());
        assertEquals("a1", page.getFirst().get(0).getId());
        // The interval from the 5th to the 5th covers the activity that started on the 5th.
        List<com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata> stored = database.getActivitiesInInterval(day(5), day(5)).blockingGet();
        assertEquals(1, stored.size());
        // The sport id 121 is read from "/v2/sports/121" and survives the round trip through the
        // database.
        assertEquals(121, ActivityDatabaseMapper.INSTANCE.fromDatabase(stored.get(0)).getSportId());
    }

    @Test
    public void aFailingPageGivesAnEmptyListMarkedMinusOne() {
        // A server error with an empty body.
        answer(500, "");

        // blockingGet returns normally here, so the failure arrives as a value and not as an error
        // signal.
        LinkdataPair<List<IActivityLinkdata>, Integer> page = repository.getActivityPage(1).blockingGet();

        assertEquals(Integer.valueOf(-1), page.getSecond());
        assertEquals(0, page.getFirst().size());
    }
}

/*
 * Runs the sports-filter flow end to end against a local mock HTTP server and a fresh Realm
 * database. The repositories are built by hand around one LinkdataService aimed at that server,
 * SchedulerProvider runs over them, and the test checks both the sports it returns and the ids
 * written to the preferences. The main-thread scheduler override set inside the test is undone in
 * tearDown, after the server is stopped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.data.network.linkdata.Sport;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The sports list filter: the sports the user's activities are bound to are fetched from the
 * statistics and their ids kept as the filter of the app preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulerProviderTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server with an empty
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Removes the trampoline override so later tests in the same JVM see the normal
        // main-thread scheduler.
        RxAndroidPlugins.reset();
    }

    @Test
    public void theSportsOfTheStatisticsBecomeTheSportsFilter() throws Exception {
        // Work sent to the main-thread scheduler now runs at once on the calling thread, which
        // blockingGet below relies on, since the blocked test thread would never run a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        // A random database name gives every run an empty store.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The sports map lists 121 and 402, while the statistics hold a value only for 121; that
        // difference separates the two expectations at the end.
        server.enqueue(new MockResponse().setBody("{\"sports\":{\"121\":2,\"402\":5},"
                + "\"stats\":{\"lifelySumup\":{\"all\":{\"121\":{\"24\":3600}}}}}"));
        server.start();
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        AccountProvider accountProvider = new AccountProvider(RuntimeEnvironment.getApplication());
        LinkdataRepository network = new LinkdataRepository(service, accountProvider, new OkHttpClient(), new DataMapper());
        PreferencesAppManager preferences = new PreferencesAppManager(RuntimeEnvironment.getApplication(), new DatabaseUserManager(), accountProvider);
        ActivityRepository activities = new ActivityRepository(network, accountProvider, new DatabaseActivitiesManager(), new DatabaseDeviceManager(), new DatabaseUserManager());

        List<Sport> sports = new SchedulerProvider(activities, preferences).execute().blockingGet();

        // The returned list follows the statistics (only 121), while the stored filter takes every
        // id of the sports map (121 and 402); the set comparison ignores order.
        assertEquals(1, sports.size());
        assertEquals("121", sports.get(0).getId());
        assertEquals(new HashSet<>(java.util.Arrays.asList(121, 402)), new HashSet<>(preferences.getFilterSportIds()));
    }
}

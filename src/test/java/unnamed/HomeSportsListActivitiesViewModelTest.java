/*
 * Runs HomeSportsListActivitiesViewModel, wired by hand the way its fragment wires it, against a
 * MockWebServer. For every request except DELETE, the server returns two activities: run (sport
 * 121, the 10th) and ride (sport 381, the 5th), with run left out once a DELETE for it arrived. Io
 * work goes to a TestScheduler, so nothing runs until the test triggers it, and virtual time is
 * moved by hand to pass the undo delay; main-thread work runs inline. The paged LiveData feeds a
 * DeviceListAdapter through an owner that is always resumed, and shownActivities pumps both
 * schedulers and reads the adapter snapshot back as activity ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.dependencies.network.ws.utils.StdDateOrder;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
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
 * The sports list (Sports tab): the view model pages the user's activities month by month from
 * the Linkdata server into the list's adapter, filters them by sport, and deletes one once its
 * three seconds to undo have passed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSportsListActivitiesViewModelTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Work queued on io runs only on triggerActions or advanceTimeBy, so the three-second undo
     * delay is passed without real waiting.
     */
    private final TestScheduler io = new TestScheduler();
    /**
     * Ids already deleted; the dispatcher checks it to leave run out of later lists.
     */
    private final Set<String> deleted = new CopyOnWriteArraySet<>();
    /**
     * Every DELETE in order, duplicates kept, so the test can check that run was deleted once and
     * not before the delay.
     */
    private final List<String> deletions = new CopyOnWriteArrayList<>();
    private HomeSportsListActivitiesViewModel viewModel;
    private DeviceListAdapter adapter;
    private LinkdataRepository linkdata;

    /**
     * Builds one activity's JSON in the same month with a single data summary; the name repeats
     * the id.
     */
    private static String activity(String id, int sport, String day) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + id + "\",\"sport\":\"/v2/sports/" + sport
                + "\",\"startdate\":\"2024-03-" + day + "T08:00:00+0000\",\"dataSummaries\":{\"5\":1000}}";
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = (Application) RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getMethod().equals("DELETE")) {
                    // The id is the last path segment of the DELETE URL.
                    String id = request.getRequestUrl().pathSegments().get(request.getRequestUrl().pathSize() - 1);
                    deletions.add(id);
                    deleted.add(id);
                    return new MockResponse().setResponseCode(204);
                }
                List<String> members = new ArrayList<>();
                // Until run is deleted, both activities are listed, the newer run first.
                if (!deleted.contains("run")) {
                    members.add(activity("run", 121, "10"));
                }
                members.add(activity("ride", 381, "05"));
                // Every list request, whatever its month or filter, gets this same body, so the
                // sport filter seen in the list is applied by the app, not the server.
                return new MockResponse().setBody("{\"hydra:member\":[" + String.join(",", members) + "],\"hydra:view\":{}}");
            }
        });
        server.start();
        AccountProvider account = new AccountProvider(app);
        account.setAccountId("ldid-1");
        DatabaseUserManager users = new DatabaseUserManager();
        PreferencesAppManager preferences = new PreferencesAppManager(app, users, account);
        // the sports bound to the user's activities, as the sync stores them
        preferences.setFilterSportIds(Arrays.asList(121, 381));
        linkdata = new LinkdataRepository(
                new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson()),
                account, new OkHttpClient(), new DataMapper());
        DatabaseActivitiesManager activities = new DatabaseActivitiesManager();

        // wired as the screen wires it (SportActivitiesFragment.onCreate with the graph's objects)
        viewModel = new HomeSportsListActivitiesViewModel(app);
        viewModel.setSportsRepository(activities);
        viewModel.setActivityRepository(users);
        viewModel.setSportsSelectionManager(linkdata);
        viewModel.setFindNewestActivityUseCase(new LatestActivityProvider(linkdata, activities));
        viewModel.setFindOldestActivityUseCase(new ActivityLinkDataRepository(linkdata, activities));
        viewModel.setActivityFilterDataSourceFactory(new ActivityPagerController(linkdata, activities, new ActivityLinkDataMapper()));
        viewModel.setDeleteActivityUseCase(new DeleteActivityUseCase(linkdata, activities));
        viewModel.setFetchAndSaveSportsBoundToActivitiesUseCase(new SchedulerProvider(
                new ActivityRepository(linkdata, account, activities, new DatabaseDeviceManager(), users), preferences));
        viewModel.setPreferencesAppManager(preferences);
        viewModel.setFirebaseAnalyticsManager(new FirebaseAnalyticsManager(app));
        viewModel.initPagedActivities();

        adapter = new DeviceListAdapter(new ActivityViewHolderListener() {
            @Override
            public void onActivityClick(ActivityListItem activity) {
            }

            @Override
            public void onActionClick(ActivityListItem activity) {
            }
        }, Collections.emptyList());
        LifecycleOwner owner = new LifecycleOwner() {
            // RESUMED is set in the initializer, so the LiveData observer is active from the start
            // and receives every paging update.
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // Each new PagingData goes to the adapter, tied to the owner's lifecycle.
        viewModel.getPagedActivitiesLiveData().observe(owner, data -> adapter.submitData(owner.getLifecycle(), data));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs the background work and the main thread until the list settles. */
    private List<String> shownActivities() throws InterruptedException {
        // Forty rounds of running due io work, draining the looper and sleeping 10 ms give paging
        // time to settle; io time itself never advances here.
        for (int i = 0; i < 40; i++) {
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> names = new ArrayList<>();
        // Only activity rows become ids; other item kinds in the snapshot are skipped.
        for (DiffableItem item : adapter.snapshot().getItems()) {
            if (item instanceof ActivityListItem) {
                names.add(((ActivityListItem) item).getLinkData().getId());
            }
        }
        return names;
    }

    @Test
    public void listsTheMonthFiltersBySportAndDeletesAfterTheUndoDelay() throws InterruptedException {
        viewModel.refreshActivityList();
        assertEquals(Arrays.asList("run", "ride"), shownActivities());

        FilterCriteria running = new FilterCriteria();
        running.setSportIds(new ArrayList<>(Collections.singletonList(121)));
        // true, with criteria holding only 121, narrows the list to running.
        viewModel.updateFilter(ActivityFilter.SPORT, true, running);
        assertEquals(Collections.singletonList("run"), shownActivities());

        // clearing the choice, as the sports sheet does it: its criteria lose their sports
        running.getSportIds().clear();
        // false with null turns the sport filter off, after the shared criteria lost their sport.
        viewModel.updateFilter(ActivityFilter.SPORT, false, null);
        assertEquals(Arrays.asList("run", "ride"), shownActivities());
        // Item 0 of the snapshot is not an activity row, so run, the first activity, sits at index
        // 1.
        ActivityListItem run = (ActivityListItem) adapter.snapshot().getItems().get(1);
        viewModel.scheduleActivityDeletion(run);
        // Due work runs, but io time stays put, so the delayed deletion is still pending.
        shownActivities();
        assertTrue("deleted before the undo delay", deletions.isEmpty());

        // Moving virtual time past the three-second delay fires the DELETE, after which the
        // server's list no longer has run.
        io.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList("ride"), shownActivities());
        assertEquals(Collections.singletonList("run"), deletions);
    }

    @Test
    public void activitiesAfterADateAreAskedAsTheFirstPageOfTheGivenCount() throws InterruptedException {
        // Called on the repository directly; takeRequest then reads the one request it sent.
        linkdata.fetchActivitiesAfter(10, new Date(0), StdDateOrder.ASC, null).test().awaitDone(10, TimeUnit.SECONDS);

        HttpUrl url = server.takeRequest().getRequestUrl();
        // A count of 10 is requested as page 1 with 10 items per page.
        assertEquals("1", url.queryParameter("page"));
        assertEquals("10", url.queryParameter("itemsPerPage"));
    }
}

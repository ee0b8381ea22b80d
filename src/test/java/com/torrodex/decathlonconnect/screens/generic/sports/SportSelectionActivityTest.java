/*
 * Two Robolectric tests of SportSelectionActivity. The first replaces the screen's presenter with
 * one built by SportSelectionModule over a MockWebServer whose dispatcher records every request,
 * answering paths containing "stats" with an empty object and everything else with one activity's
 * JSON. Because RxJava's io and main schedulers are made trampoline, picking VELO and validating
 * runs on the test thread, so the PUT, the started details intent and the result code can be
 * checked straight after idling. The second runs the app through Host and SharedSteps against
 * servers started by ServerStandIns, stores an import in the phone database, and follows the
 * screens until the details show the chosen sport.
 */
package com.torrodex.decathlonconnect.screens.generic.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.Host;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.exceptions.ActivityLinkdataNotFoundException;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.AccountProvider;
import unnamed.ActivityDatabaseMapper;
import unnamed.ActivityRepository;
import unnamed.DataMapper;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserManager;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.PreferencesAppManager;
import unnamed.SchedulerProvider;
import unnamed.SportChoiceRepository;
import unnamed.SportEventBus;
import unnamed.SportSelectionModule;
import unnamed.SportSelectionPresenter;

import serverstandin.ServerStandIns;

/**
 * Giving a sport to an activity of the account: the chosen sport is sent to the server with the
 * activity, then the activity's details open. The presenter is the graph's, over a local Linkdata
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class SportSelectionActivityTest {

    /**
     * Used only by the first test; tearDown shuts it down after both.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Undoes the scheduler handlers the first test sets; without the reset later tests in the
        // process would keep running Rx work on the calling thread.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theChosenSportIsUploadedThenTheDetailsOpen() throws Exception {
        // Trampoline runs queued work on the calling thread in order, so the presenter's io and
        // main-thread steps finish before the next statement.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Copy-on-write because the dispatcher adds from the server's threads while the test
        // thread reads.
        List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
        // The activity unknown-1 with sport /v2/sports/0; the same body answers the fetch and the
        // PUT.
        String json = "{\"id\":\"unknown-1\",\"name\":\"Activity\",\"sport\":\"/v2/sports/0\","
                + "\"startdate\":\"2024-03-10T08:30:15+0000\",\"dataSummaries\":{\"5\":400,\"24\":120}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Any method gets the activity JSON unless its path contains "stats".
                return new MockResponse().setBody(request.getPath().contains("stats") ? "{}" : json);
            }
        });
        server.start();
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The extras name an existing activity and ask for both the cache and the remote copy to
        // be updated, which is what makes the validation send a PUT.
        SportSelectionActivity screen = Robolectric.buildActivity(SportSelectionActivity.class, new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", "unknown-1")
                .putExtra("com.torrodex.decathlonconnect.extra.UPDATE_CACHE_AND_REMOTE", true)).setup().get();
        AccountProvider account = new AccountProvider(app);
        DatabaseUserManager users = new DatabaseUserManager();
        DatabaseDeviceManager devices = new DatabaseDeviceManager();
        DatabaseActivitiesManager activities = new DatabaseActivitiesManager();
        PreferencesAppManager preferences = new PreferencesAppManager(app, users, account);
        LinkdataRepository linkdata = new LinkdataRepository(
                new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson()),
                account, new OkHttpClient(), new DataMapper());
        // Built through the module's provider and cast to SportSelectionPresenter, with
        // repositories over the local server, so the screen runs on the graph's wiring instead of
        // the presenter setup() gave it.
        SportSelectionPresenter presenter = (SportSelectionPresenter) new SportSelectionModule().provideActivationListView(app, devices,
                activities, linkdata, account, new SchedulerProvider(new ActivityRepository(linkdata, account, activities, devices, users), preferences),
                new SportChoiceRepository(preferences), new SportEventBus(preferences));
        // The presenter from setup() is disposed before being replaced, and the new one is linked
        // both ways through setPresenter.
        screen.presenter.dispose();
        screen.presenter = presenter;
        presenter.setPresenter(screen);
        presenter.setSelectable(true);
        // Shows unknown-1 with RUNNING as its current sport; the idle below lets the picker be
        // filled.
        presenter.showSport("unknown-1", true, Sports.Sport.RUNNING, true);
        shadowOf(Looper.getMainLooper()).idle();

        // Moves the picker from index 0 to VELO's position in the presenter's sports list.
        screen.onPickerValueChanged(null, 0, presenter.sports.indexOf(Sports.Sport.VELO));
        screen.findViewById(com.torrodex.decathlonconnect.R.id.button_sports_selectsport_validate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first PUT recorded; if none was sent the test fails with an AssertionError.
        RecordedRequest put = requests.stream().filter(r -> r.getMethod().equals("PUT")).findFirst().orElseThrow(AssertionError::new);
        // After VELO was picked the body carries /v2/sports/381 instead of the /v2/sports/0 the
        // server reported.
        assertTrue(put.getBody().readUtf8().contains("/v2/sports/381"));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SportDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("unknown-1", details.getStringExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * An activity the watch recorded in a sport it doesn't tell, waiting on the phone, given a sport
     * as home opens the choice for it: it is posted, no longer waits, and its details open.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void aSportGivenToAnImportPostsItDropsTheImportAndOpensItsDetails() throws Exception {
        // the server stand-ins start before the Application is created, as the start command does
        ServerStandIns servers = ServerStandIns.start(new File("src/test/resources/standin/account.json"), null, null);
        // The finally block stops the servers and Koin even when an assertion fails, so Koin's
        // global context is not left started for the next test.
        try {
            Application app = RuntimeEnvironment.getApplication();
            Host host = SharedSteps.loggedIn(app);
            // A random offset of up to a million gives each run its own import key, so an import
            // left by an earlier run can't be the one looked up.
            long time = 1741170000000L + new java.util.Random().nextInt(1_000_000);
            ActivityImportLinkdataJSON toImport = new ActivityImportLinkdataJSON();
            toImport.setTimeActivityPrimaryKey(time);
            // The UNKNOWN sport code is what leaves the import waiting for a sport.
            toImport.setSportId(Sports.Sport.UNKNOWN.getCode());
            toImport.setStartDateString("2025-03-05T10:20:00+0100");
            toImport.setDuration(1500);
            toImport.setDataSummary(Arrays.asList(new ValueXML(5, "4100"), new ValueXML(24, "1500")));
            DatabaseActivitiesManager store = new DatabaseActivitiesManager();
            // Saved as a pending import under the key the intent below passes.
            store.savePostActivity(ActivityDatabaseMapper.INSTANCE.toDatabase(toImport));

            // as home's openSportSelection builds it
            host.start(new Intent(app, SportSelectionActivity.class)
                    .putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID", time)
                    .putExtra("com.torrodex.decathlonconnect.extra.UPDATE_CACHE_AND_REMOTE", true));
            // follow is given a predicate on the current activity and a 5000 limit; its result is
            // cast to the choice screen.
            SportSelectionActivity choice = (SportSelectionActivity) host.follow(activity -> activity instanceof SportSelectionActivity, 5_000);
            NumberPickerView picker = choice.findViewById(com.torrodex.decathlonconnect.R.id.pickerview_sports_selectsport);
            // getValue() + 1 takes the name one past the preselected one, so the sport tapped
            // differs from the starting sport.
            String sport = picker.getDisplayedValues()[picker.getValue() + 1];
            Host.tap(choice, sport);
            Host.tap(choice, choice.getString(android.R.string.ok));
            // Up to 30000 for a details screen whose texts include the chosen name, compared
            // ignoring case.
            android.app.Activity details = host.follow(activity -> activity instanceof SportDetailsActivity
                    && SharedSteps.texts(activity.getWindow().getDecorView()).stream().anyMatch(sport::equalsIgnoreCase), 30_000);

            // If the wrong screen was reached, its description is the failure message.
            assertTrue(String.valueOf(details), details instanceof SportDetailsActivity);
            List<String> shown = SharedSteps.texts(details.getWindow().getDecorView());
            // the picker lists the sports' names in lower case
            assertTrue(sport + " " + shown, shown.stream().anyMatch(sport::equalsIgnoreCase));
            String id = details.getIntent().getStringExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID");
            // The id arrives as a string; parseLong fails on a non-numeric id.
            assertTrue(id, Long.parseLong(id) > 502);
            // Once posted, the import must be gone: looking it up by its key ends in
            // ActivityLinkdataNotFoundException.
            io.reactivex.observers.TestObserver<?> waiting = store.getImportActivityById(time).test();
            // Idling lets the lookup deliver its error to the observer before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            waiting.assertError(ActivityLinkdataNotFoundException.class);
        } finally {
            servers.stop();
            GlobalContext.INSTANCE.stopKoin();
        }
    }
}

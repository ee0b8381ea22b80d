/*
 * Tests the settings tab against a MockWebServer whose dispatcher records each request. It answers
 * a GET with an empty collection and any other method with an object holding id 1, or answers
 * every request with 503 while serverDown is set. setUp gives each test a fresh Realm under a
 * random name and a signed-in account ldid-1 with stored measures. tearDown resets the RxJava and
 * RxAndroid plugins, puts back the error handler captured when the instance was built, and stops
 * the server. The first test drives the real tab holder activity; the others build
 * UserSettingsViewModel through HomeSettingsModule with trampoline schedulers, so loads and saves
 * finish inside each call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings tab: the tab holder opens the settings screen with its view model from the
 * app's graph; the view model shows the settings once the server answered and saves a changed unit
 * and goal locally and to the Sports-Tracking-Data measures and goals; without an answer it shows
 * none, lifts its loading overlay and sends nothing back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTabTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Holds every request the dispatcher saw, in arrival order; tests clear it, or note its size,
     * before the step they check.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * A test sets this before any request, so the dispatcher fails every call with 503.
     */
    private boolean serverDown;

    /** The RxJava error handler the test found, given back when it ends. */
    private final Consumer<? super Throwable> errorHandler = RxJavaPlugins.getErrorHandler();

    /** Errors of Rx work that has no error handler of its own, or none left. */
    private final List<Throwable> undelivered = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        // A random database name per test keeps rows written by one test out of the next.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                if (serverDown) {
                    return new MockResponse().setResponseCode(503);
                }
                // An empty collection answers each load, so the server holds no settings; writes
                // get back an object with id 1 as the created resource.
                return new MockResponse().setBody(request.getMethod().equals("GET")
                        ? "{\"hydra:member\":[],\"hydra:view\":{}}"
                        : "{\"id\":1}");
            }
        });
        server.start();
        // a signed-in account with the measures its first connection stored
        AccountProvider account = new AccountProvider(app);
        account.setUserProfile("ldid-1");
        account.setAccountId("ldid-1");
        UserMeasures measures = new UserMeasures();
        // The measures carry the same id as the account, so lookups by account id find them.
        measures.writeLdid("ldid-1");
        new DatabaseUserManager().saveUserMeasures(measures);
    }

    @After
    public void tearDown() throws Exception {
        // reset clears every handler, including the error handler, so the captured handler is set
        // only after it.
        RxJavaPlugins.reset();
        RxJavaPlugins.setErrorHandler(errorHandler);
        RxAndroidPlugins.reset();
        server.shutdown();
    }

    @Test
    public void tabHolderOpensTheSettingsWithTheirViewModelFromTheGraph() throws InterruptedException {
        // the firmware service answers the tab holder's binding as it does on a device
        Application app = RuntimeEnvironment.getApplication();
        // Registers the real service's binder, so the tab holder's bindService call is answered
        // with it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FirmwareUpgradeService.class),
                Robolectric.buildService(FirmwareUpgradeService.class).create().get().onBind(null));
        // resumed without a layout pass: the dashboard's pages are not laid out (their page has no presenter yet)
        HomeTabHolderActivity activity = Robolectric.buildActivity(HomeTabHolderActivity.class).create().start().resume().get();
        // The screen's graph has set the app's RxJava error handler: this test takes the errors instead
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // Watching starts before the settings screen opens; the test awaits the load as its last
        // step.
        SettingsPageLoad load = SettingsPageLoad.watch(activity);

        activity.showSettingsMain();
        shadowOf(Looper.getMainLooper()).idle();

        HomeSettingsFragment fragment = (HomeSettingsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_SETTINGS_MAIN");
        assertNotNull(fragment.getViewModel());
        // Index 4 is the tab the holder marks current after showSettingsMain.
        assertEquals(4, activity.currentTab);
        // the rows open their pickers on the view model's lists
        fragment.getBinding().units.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NumberPickerBottomSheet sheet = (NumberPickerBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag(HomeSettingsFragment.TAG + ".UnitBottomsheet");
        // No unit was stored for this account, so the sheet opens on Metric.
        assertEquals("Metric", sheet.getBinding().picker.getContentByCurrValue());
        // the wheel shows the other unit below the stored one: tapped, then OK, it is the one picked
        TextView imperial = sheet.getBinding().picker.nextText;
        assertEquals("Imperial", imperial.getText().toString());
        // isShown and a non-zero height mean the row is laid out, so the click lands on a visible
        // view.
        assertTrue(imperial.isShown() && imperial.getHeight() > 0);
        imperial.performClick();
        sheet.getBinding().confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is Imperial, the unit picked on the wheel.
        assertEquals(1, fragment.getViewModel().getUnitIndex());

        // Its load fails (the server is out of reach): the failures it no longer waits for reach this test's handler
        load.await((DecathlonConnectApplication) app);
    }

    @Test
    public void storedSettingsAreShownAndAChangedUnitAndStepGoalAreSavedAndSent() {
        // Trampoline schedulers run the view model's io and main-thread work inline, so each call
        // below has finished when it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        AccountProvider account = new AccountProvider(app);
        DatabaseUserManager users = new DatabaseUserManager();
        PreferencesAppManager preferences = new PreferencesAppManager(app, users, account);
        // Unit system 0 is shown as Metric and 9000 steps as the number plus the steps label, as
        // the assertions after the load check.
        preferences.setUnitSystem(0);
        preferences.setStepsNumber(9000);
        // Both base URLs point at the mock server, so every service call, including those under
        // /body/, reaches the dispatcher.
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        UserSettingsViewModel viewModel = new HomeSettingsModule().provideUserSettingsViewModel(app, preferences, account,
                new DatabaseDeviceManager(), new LinkdataRepository(service, account, new OkHttpClient(), new DataMapper()), users);
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<UserSettingsViewModel.UserSettingsState> shown = new ArrayList<>();
        viewModel.observeSettingsState(owner, state -> {
            shown.add(state);
            return kotlin.Unit.INSTANCE;
        });

        // This call fills the observed state with the stored unit and goal, as the next assertions
        // show.
        viewModel.loadFavoriteDevice();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last emitted state is checked; the blank starting state comes before it.
        UserSettingsViewModel.UserSettingsState loaded = shown.get(shown.size() - 1);
        assertEquals("Metric", loaded.getUnit());
        assertEquals("9000 " + app.getString(R.string.params_unit_goal_label_steps), loaded.getGoal());

        viewModel.updateUnit(1);
        // picker index 75: 500 + 75 * 100 steps
        viewModel.onGoalChangedDispatch(GOAL_TYPE.STEPS, 75);
        assertEquals("Imperial", shown.get(shown.size() - 1).getUnit());
        assertTrue(viewModel.hasUnsavedChanges());
        // Cleared so that only the requests sent by the save are searched below.
        requests.clear();

        // Going back saves the changes: it writes the preferences and posts to the server, and the
        // Completable must complete within ten seconds.
        viewModel.handleBackPressed().test().awaitDone(10, TimeUnit.SECONDS).assertComplete();

        // Unit 1 is Imperial, and 500 + 75 × 100 = 8000 steps.
        assertEquals(1, preferences.getUnitSystem());
        assertEquals(8000, preferences.getStepsNumber());
        RecordedRequest goal = null;
        for (RecordedRequest request : requests) {
            // If several POSTs match, the last one is kept.
            if (request.getMethod().equals("POST") && request.getPath().contains("user_measure_goals")) {
                goal = request;
            }
        }
        assertNotNull("the step goal was not sent", goal);
        String body = goal.getBody().readUtf8();
        // The body must name datatype 29 and carry the picked value 8000.
        assertTrue(body, body.contains("/v2/datatypes/29") && body.contains("8000"));
        // Once the save completes, no changes are pending.
        assertTrue(!viewModel.hasUnsavedChanges());
    }

    @Test
    public void aStoredDistanceGoalIsKeptWhenTheStepGoalIsChanged() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        AccountProvider account = new AccountProvider(app);
        DatabaseUserManager users = new DatabaseUserManager();
        // a 10 km goal, stored in metres
        UserMeasures measures = users.getUserMeasures("ldid-1").blockingGet();
        measures.writeActivityGoalId(GOAL_TYPE.DISTANCE.getCode());
        measures.writeActivityGoalValue(10000);
        users.saveUserMeasures(measures);
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        UserSettingsViewModel viewModel = new HomeSettingsModule().provideUserSettingsViewModel(app,
                new PreferencesAppManager(app, users, account), account, new DatabaseDeviceManager(),
                new LinkdataRepository(service, account, new OkHttpClient(), new DataMapper()), users);

        viewModel.loadFavoriteDevice();
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.onGoalChangedDispatch(GOAL_TYPE.STEPS, 75);
        // Only the step goal changed; the saved measures must still hold the distance goal id and
        // its 10000 m.
        viewModel.handleBackPressed().test().awaitDone(10, TimeUnit.SECONDS).assertComplete();

        UserMeasures saved = users.getUserMeasures("ldid-1").blockingGet();
        assertEquals(GOAL_TYPE.DISTANCE.getCode(), saved.readActivityGoalId());
        assertEquals(10000, saved.readActivityGoalValue());
    }

    @Test
    public void withoutAServerAnswerNothingIsShownTheOverlayLiftsAndBackSendsNothing() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // From here on, every server call answers 503.
        serverDown = true;
        Application app = RuntimeEnvironment.getApplication();
        // an account with no measures stored yet
        AccountProvider account = new AccountProvider(app);
        // ldid-2 has no measures in Realm, unlike the ldid-1 stored in setUp.
        account.setAccountId("ldid-2");
        DatabaseUserManager users = new DatabaseUserManager();
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        UserSettingsViewModel viewModel = new HomeSettingsModule().provideUserSettingsViewModel(app,
                new PreferencesAppManager(app, users, account), account, new DatabaseDeviceManager(),
                new LinkdataRepository(service, account, new OkHttpClient(), new DataMapper()), users);
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<UserSettingsViewModel.UserSettingsState> shown = new ArrayList<>();
        List<Boolean> saving = new ArrayList<>();
        viewModel.observeSettingsState(owner, state -> {
            shown.add(state);
            return kotlin.Unit.INSTANCE;
        });
        viewModel.observeSavingState(owner, busy -> {
            saving.add(busy);
            return kotlin.Unit.INSTANCE;
        });

        viewModel.loadFavoriteDevice();
        shadowOf(Looper.getMainLooper()).idle();

        // only the blank state the screen starts with
        assertEquals(1, shown.size());
        // Equal to a freshly built state, so the failed load set none of the fields.
        assertEquals(new UserSettingsViewModel.UserSettingsState(), shown.get(0));
        // Whatever the load switched on, the last saving flag is false, so the overlay ends
        // lifted.
        assertEquals(Boolean.FALSE, saving.get(saving.size() - 1));
        // If the count is the same after going back, back sent no request when no settings were
        // loaded.
        int asked = requests.size();
        viewModel.handleBackPressed().test().awaitDone(10, TimeUnit.SECONDS).assertComplete();
        assertEquals(asked, requests.size());
    }
}

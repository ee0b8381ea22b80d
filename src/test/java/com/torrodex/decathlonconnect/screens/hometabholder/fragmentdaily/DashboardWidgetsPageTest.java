/*
 * Robolectric tests that start the full home activity and inspect its dashboard page. Before each
 * activity is built, they seed Realm, account preferences and, in one case, a local MockWebServer.
 * The page fills itself asynchronously, so each test sleeps 20 ms and idles the main looper, up to
 * 300 times, until the adapter holds the state under test. findPage locates the page among the
 * child fragments of the activity's fragments. tearDown destroys the activity and resets the sync
 * flow singleton so the next test starts fresh.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.settings.WidgetConfigType;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AccountProvider;
import unnamed.ActivitySummaryLoader;
import unnamed.ActivityHistoryFragment;
import unnamed.DashboardWidgetAdapter;
import unnamed.DashboardWidgetsPresenter;
import unnamed.DataMapper;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserManager;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.RecallProductViewHolder;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.UserDeviceSdk2;

/**
 * The home screen opens on the widget dashboard (mode 0), whose presenter comes from the app's
 * graph and builds the cards from what the phone keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardWidgetsPageTest {

    /**
     * Each test sets this when it builds the activity. tearDown skips the destroy step if no test
     * built one.
     */
    private ActivityController<HomeTabHolderActivity> controller;
    /**
     * Only the heart rate test starts this server; its responses feed the page's seven-day loader
     * in that test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The heart rate test passes this one client to both LinkdataService and LinkdataRepository.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() {
        // The activity binds a firmware service during startup. This makes that binding answer
        // before any test builds the activity.
        FirmwareServiceBinding.answerWithTheService();
        // A random Realm name gives each test its own empty database, so widget configs,
        // activities and devices saved by one test cannot reach another.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Pausing, stopping and destroying in that order takes the page through its full
            // teardown before the singleton reset below.
            controller.pause().stop().destroy();
        }
        // The sync flow is a process-wide singleton. Clearing it makes the next test's activity
        // create a fresh flow.
        SynchronizationFlowManagerImpl.instance = null;
        server.shutdown();
    }

    private static DatabaseWidgetConfig widget(WidgetConfigType type, boolean enabled) {
        // The stored entry uses the enum's type id and the ordinal of its database type, so the
        // stored value depends on the declaration order of that enum.
        return new DatabaseWidgetConfig(type.getTypeId(), type.getDatabaseType().ordinal(), enabled);
    }

    /** On a phone's screen the chosen cards show one under another, the day's figures readable. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theDefaultPageShowsTheChosenWidgetsWithTheDayStoredOnThePhone() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new AccountProvider(application).setAccountId("ldid-1");
        // Day and body are enabled and sport is disabled. blockingAwait makes the write finish
        // before the activity starts loading.
        new DatabaseUserManager().saveWidgetConfigs(Arrays.asList(
                widget(WidgetConfigType.DAILY_ACTIVITY, true),
                widget(WidgetConfigType.SPORT_ACTIVITY, false),
                widget(WidgetConfigType.BODY, true))).blockingAwait();
        DatabaseActivityLinkdataJSON today = new DatabaseActivityLinkdataJSON();
        today.setId("today");
        today.setSport("402");
        // The start is today's local date at midnight, written with a Z suffix. With a duration of
        // 86400 s, the record covers the whole day.
        today.setStartDateString(new SimpleDateFormat("yyyy-MM-dd'T'00:00:00Z", Locale.US).format(new Date()));
        today.setDuration(86400);
        // 4200 under key 29 is the value the steps assertion reads back from the first day item.
        today.setRawDataSummaries("{\"29\":4200,\"13\":150}");
        // blockingAwait makes sure the activity row exists before the page queries for it.
        new DatabaseActivitiesManager().replaceActivities(Collections.singletonList(today), Collections.emptyList()).blockingAwait();
        // 71500 is the weight the body card's display config is expected to return below.
        new DatabaseUserManager().insertWeightMeasure(1_700_000_000_000L, 1_700_000_000_000L, 71500, 18.5f, 55f, 3f, 40f, true);

        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        ActivityHistoryFragment page = null;
        DashboardWidgetAdapter adapter = null;
        // Polling stops once both the day items and the display config are loaded, or after 300
        // tries (about six seconds of sleeps). On timeout the assertions below fail instead of
        // hanging.
        for (int i = 0; i < 300 && (adapter == null || adapter.dailyItems.isEmpty() || adapter.displayConfig == null); i++) {
            Thread.sleep(20);
            // The sleep lets background loads finish; idle then runs whatever they posted to the
            // main looper.
            shadowOf(Looper.getMainLooper()).idle();
            page = findPage();
            adapter = page == null ? null : page.adapter;
        }

        // Type 2 ends the list in every test here, following the chosen widgets. The disabled
        // sport entry gives no card.
        assertEquals(Arrays.asList(0, 4, 2), adapter.itemTypes);
        assertEquals(4200, adapter.dailyItems.get(0).getSteps());
        // The server has no weighing for this account: the body card shows the one kept on the phone.
        assertEquals(71500, adapter.displayConfig.getWeight());

        // The cards stand one under another: the day's card leaves room for the next one on the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView cards = page.binding.recyclerView;
        View day = cards.getChildAt(0);
        View body = cards.getChildAt(1);
        assertTrue(day.getHeight() > 0 && body.getTop() >= day.getBottom() && body.getTop() < cards.getHeight());
        // The day's steps read above their label, inside the circle.
        TextView steps = day.findViewById(R.id.tv_value);
        TextView label = day.findViewById(R.id.tv_unit);
        assertEquals("4200", steps.getText().toString());
        assertTrue(steps.isShown() && steps.getHeight() > 0 && label.getTop() >= steps.getBottom());
    }

    /**
     * No widget chosen yet: the dashboard is built from the account's watch (day, heart rate,
     * night, sports), also when the account has no weighing (that had ended in the empty page);
     * the heart rate card is titled.
     */
    @Test
    public void withoutAChoiceTheWidgetsFollowTheAccountsWatch() throws Exception {
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        // No widget config is stored in this test, so the page must derive its cards from this
        // saved CW500M device.
        UserDeviceSdk2 watch = new UserDeviceSdk2();
        watch.applyAppModel("CW500M");
        watch.applySdkMacAddress("AA:BB");
        watch.applySdkCategory("CW500M");
        watch.applyLastFirmware(true);
        // test() subscribes at once. The looper is idled before assertComplete checks that the
        // save finished, so the device exists when the activity starts.
        io.reactivex.observers.TestObserver<Void> saved = new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", watch, true).test();
        shadowOf(Looper.getMainLooper()).idle();
        saved.assertComplete();

        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        DashboardWidgetAdapter adapter = null;
        // Only the item types are awaited here, so polling ends as soon as the list is non-empty.
        for (int i = 0; i < 300 && (adapter == null || adapter.itemTypes.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            ActivityHistoryFragment page = findPage();
            adapter = page == null ? null : page.adapter;
        }

        assertEquals(Arrays.asList(3, 0, 8, 5, 1, 2), adapter.itemTypes);
        // The heart rate card, with no measure yet, says what it shows.
        RecyclerView cards = findPage().binding.recyclerView;
        // Scrolling to position 2 brings that card into the laid-out children, so findViewById
        // below can reach its value view. The two-second idle lets the layout settle.
        cards.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The value view's parent is used as the card's container whose texts are searched.
        View heartRate = (View) cards.findViewById(R.id.heart_rate_daily_value).getParent();
        // The message argument prints every text found, so a failure shows what the card actually
        // displayed.
        assertTrue(SharedSteps.texts(heartRate).toString(), SharedSteps.texts(heartRate)
                .contains(RuntimeEnvironment.getApplication().getString(R.string.dailyhr_feature_title)));
    }

    /** The night card shows last night's deep, light, REM and awake times from the day stored on the phone. */
    @Test
    public void theNightCardShowsTheStagesOfTheStoredNight() throws Exception {
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        new DatabaseUserManager().saveWidgetConfigs(Collections.singletonList(widget(WidgetConfigType.NIGHT_ACTIVITY, true))).blockingAwait();
        DatabaseActivityLinkdataJSON today = new DatabaseActivityLinkdataJSON();
        today.setId("today");
        today.setSport("402");
        today.setStartDateString(new SimpleDateFormat("yyyy-MM-dd'T'00:00:00Z", Locale.US).format(new Date()));
        today.setDuration(86400);
        // The summaries are empty, so only the datastream below feeds the night card.
        today.setRawDataSummaries("{}");
        // Mode 36: 32 light, 31 deep, 34 REM, 35 awake, each up to the measure's time.
        today.setRawDatastream(Arrays.asList("{\"60\":{\"36\":\"0\"}}", "{\"3660\":{\"36\":\"32\"}}",
                "{\"5460\":{\"36\":\"31\"}}", "{\"6060\":{\"36\":\"34\"}}", "{\"6360\":{\"36\":\"35\"}}"));
        new DatabaseActivitiesManager().replaceActivities(Collections.singletonList(today), Collections.emptyList()).blockingAwait();

        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        DashboardWidgetAdapter adapter = null;
        // dayEnd stays 0 until the night data reaches the adapter, so it serves as the polling
        // signal.
        for (int i = 0; i < 300 && (adapter == null || adapter.dayEnd == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            ActivityHistoryFragment page = findPage();
            adapter = page == null ? null : page.adapter;
        }

        // Working from the stream: 60 to 3660 is 3600 s light, 3660 to 5460 is 1800 s deep, 5460
        // to 6060 is 600 s REM, and 6060 to 6360 is 300 s awake. The adapter holds deep, light,
        // REM and awake in dayStart, dayEnd, nightStart and nightEnd.
        assertEquals(Arrays.asList(1800L, 3600L, 600L, 300L), Arrays.asList(adapter.dayStart, adapter.dayEnd, adapter.nightStart, adapter.nightEnd));
    }

    /**
     * The heart rate card's last seven days: the mean of the days' highest heart rates and of their
     * resting ones, from the days the server holds.
     */
    @Test
    public void theHeartRateCardShowsTheLastSevenDays() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new AccountProvider(application).setAccountId("ldid-1");
        new DatabaseUserManager().saveWidgetConfigs(Collections.singletonList(widget(WidgetConfigType.DAILY_HR, true))).blockingAwait();
        // Each day starts at 08:00 UTC one or two days back, so both fall inside the last seven
        // days.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd'T'08:00:00+0000", Locale.US);
        // Key 3 holds 110 and 120, and key 2 holds 52 and 56. The expected text reads max
        // (110+120)/2 = 115 and resting (52+56)/2 = 54, so key 3 is the day's highest rate and key
        // 2 the resting one.
        String days = "{\"hydra:member\":[{\"id\":\"d1\",\"sport\":\"/v2/sports/121\",\"startdate\":\"" + day.format(new Date(System.currentTimeMillis() - 86_400_000L))
                + "\",\"dataSummaries\":{\"2\":52,\"3\":110}},{\"id\":\"d2\",\"sport\":\"/v2/sports/121\",\"startdate\":\""
                + day.format(new Date(System.currentTimeMillis() - 2 * 86_400_000L)) + "\",\"dataSummaries\":{\"2\":56,\"3\":120}}],\"hydra:view\":{}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets the same body whatever its path, so both base URLs given to
                // LinkdataService reach this data.
                return new MockResponse().setBody(days);
            }
        });
        server.start();
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        // This waits for the first load, which runs with the presenter's default loader.
        for (int i = 0; i < 300 && (findPage() == null || findPage().adapter.itemTypes.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The page's seven days come from the local server; the page loads anew when the user comes back.
        DashboardWidgetsPresenter presenter = (DashboardWidgetsPresenter) findPage().presenter;
        // The seven-day use case is replaced only after the first load. Both the activity base URL
        // and the /body/ base URL point at the mock server.
        presenter.sevenDaysUseCase = new ActivitySummaryLoader(presenter.activityRepository, new LinkdataRepository(new LinkdataService(
                server.url("/").toString(), server.url("/body/").toString(), client, new Gson()), new AccountProvider(application), client, new DataMapper()));
        // The swap must come before this resume, since only the reload it triggers uses the new
        // loader.
        controller.pause().resume();
        // The adapter is read once, so the loop below relies on the reload updating this same
        // instance.
        DashboardWidgetAdapter adapter = findPage().adapter;
        // secondaryRange stays null until the seven-day result reaches the adapter.
        for (int i = 0; i < 300 && adapter.secondaryRange == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Two more seconds of looper time let the list bind the heart rate card before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView sevenDays = findPage().binding.recyclerView.findViewById(R.id.heart_rate_seven_days_value);
        assertTrue(sevenDays.isShown());
        assertEquals("Last 7 days: max 115 bpm, resting 54 bpm", sevenDays.getText().toString());
    }

    /**
     * A load that fails (a card choice this version can't read) shows "No data yet"; once the
     * choice reads right, coming back to the app shows the cards without that text over them.
     */
    @Test
    public void afterAFailedLoadTheNextOneShowsTheCardsWithoutTheEmptyText() throws Exception {
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        // Type 99 and database type 99 are saved as the unreadable choice that the test expects to
        // make the load fail.
        new DatabaseUserManager().saveWidgetConfigs(Collections.singletonList(new DatabaseWidgetConfig(99, 99, true))).blockingAwait();
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        // This reference is kept and checked again after the reload, so the hidden view at the end
        // is this same view.
        TextView empty = null;
        for (int i = 0; i < 300 && (empty == null || !empty.isShown()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            empty = findPage() == null ? null : findPage().binding.emptyView;
        }
        assertTrue(empty.isShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dashboard_empty), empty.getText().toString());

        // A readable config replaces the bad one before the page loads again.
        new DatabaseUserManager().saveWidgetConfigs(Collections.singletonList(widget(WidgetConfigType.DAILY_ACTIVITY, true))).blockingAwait();
        // Pausing and resuming starts the second load.
        controller.pause().resume();
        DashboardWidgetAdapter adapter = null;
        for (int i = 0; i < 300 && (adapter == null || adapter.itemTypes.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            adapter = findPage().adapter;
        }

        // A single day widget gives the day card plus the trailing type 2.
        assertEquals(Arrays.asList(0, 2), adapter.itemTypes);
        assertFalse(empty.isShown());
    }

    /**
     * Two withdrawn devices get a recall card each, in the list's order; scrolled away and back,
     * each card still shows its own device.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachRecallCardKeepsItsDeviceWhenScrolledBack() throws Exception {
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        new DatabaseUserManager().saveWidgetConfigs(Collections.singletonList(widget(WidgetConfigType.DAILY_ACTIVITY, true))).blockingAwait();
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        // Waiting for the first load means the updates made by hand below are not overwritten by a
        // late automatic one.
        for (int i = 0; i < 300 && (findPage() == null || findPage().adapter.itemTypes.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // as the presenter hands them over: a recall card for each device, then the other cards
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(ConfigDeviceModel.CW500M);
        UserDeviceSdk scale = new UserDeviceSdk();
        scale.setAppModel(ConfigDeviceModel.SCALE700);
        ActivityHistoryFragment page = findPage();
        // The two leading 7 entries are the recall slots, one for each device passed next.
        page.updateSelection(Arrays.asList(7, 7, 0, 8, 5, 1, 4, 2));
        // The order of this list decides which recall card shows which picture: watch first, then
        // scale.
        page.onDevicesLoaded(Arrays.asList(watch, scale));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView cards = page.binding.recyclerView;
        assertEquals("watch scale", pictures(cards));

        // Forty 100 px scrolls each way move the list 4000 px down and back. On this screen size
        // that is far enough for the recall holders to be recycled and bound again.
        for (int i = 0; i < 40; i++) {
            cards.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 40; i++) {
            cards.scrollBy(0, -100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After rebinding, each position must still show its own device's picture.
        assertEquals("watch scale", pictures(cards));
    }

    /** The picture each recall card shows, by the family it belongs to. */
    private static String pictures(RecyclerView cards) {
        StringBuilder shown = new StringBuilder();
        // Only positions 0 and 1 are checked, the two recall cards. A null or different holder
        // there makes the test fail.
        for (int position = 0; position < 2; position++) {
            ImageView picture = ((RecallProductViewHolder) cards.findViewHolderForAdapterPosition(position)).binding.cardView.binding.productWithdrawalDevicePicture;
            // getCreatedFromResId returns the resource the drawable was loaded from. That id is
            // compared with the two family pictures, and any other id reads as "other".
            int drawable = shadowOf(picture.getDrawable()).getCreatedFromResId();
            shown.append(position == 0 ? "" : " ").append(drawable == R.drawable.img_scan_family_watch ? "watch" : drawable == R.drawable.img_scan_family_scale ? "scale" : "other");
        }
        return shown.toString();
    }

    /**
     * Searches one level of child fragments under each of the activity's fragments and returns the
     * first ActivityHistoryFragment found.
     */
    private ActivityHistoryFragment findPage() {
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof ActivityHistoryFragment) {
                    return (ActivityHistoryFragment) child;
                }
            }
        }
        // Null while the page is not yet attached. The polling loops treat this as "not loaded
        // yet".
        return null;
    }
}

/*
 * Drives the home screen end to end under Robolectric: each test signs an account in over HTTPS
 * through the authorize and token endpoints, stores the profile and paired watch, writes days and
 * nights into the watch's health database, then pulls the dashboard down and reads back what the
 * sync uploaded and what the screens show. setUp clears the watch SDK's static database session
 * and tearDown resets the sync singleton, Koin and the JVM-wide properties, so that each test runs
 * as in a fresh process. Calls must come in order: signedInWithTheWatch, then the data writers,
 * then pullTheDashboardDown, which builds the activity that card and dashboardPage read.
 */
package com.torrodex.decathlonconnect.screens.hometabholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.HomeDailyDetailsDayActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.DailyWidgetViewHolder;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightActivity;
import com.torrodex.decathlonconnect.views.graphs.StepBarGraph;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.f.health.impl.HealthSleepStore;
import com.vallelia.ble.f.health.impl.HealthSportItemStore;
import com.vallelia.ble.f.health.impl.HealthSportStore;
import com.vallelia.ble.f.health.impl.SleepItemManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dec.geo.sdk.utils.permissions.PermissionsUtils;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import serverstandin.ServerStandIns;

import unnamed.AccountProvider;
import unnamed.ActivityHistoryFragment;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.DeviceEntityMapper;
import unnamed.HomePresenter;
import unnamed.SdkManager;
import unnamed.SleepGoalViewHolder;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.SynchronizationState;

/**
 * Pulling the home screen's dashboard down syncs the watch: the days its health database holds
 * (their steps, distance and calories, the night, the steps of each quarter hour) are uploaded to
 * the account as its daily activities, and the dashboard's day card shows today's steps.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WatchSyncTest {

    /**
     * The same address is stored as the watch's and set as the ido.watch.mac system property, so
     * the two always agree.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private Application application;
    /** The phone's network: it answers the app's connectivity check. */
    private final MockWebServer network = new MockWebServer();
    /**
     * Built only by pullTheDashboardDown; tearDown closes it when set, and card and dashboardPage
     * read its activity, so they need a pull first.
     */
    private ActivityController<HomeTabHolderActivity> controller;
    /** The app's servers, started before the application so that the clients it makes trust them. */
    private ServerStandIns servers;

    @Before
    public void setUp() throws Exception {
        // Under LazyApplication ON the application is only created by
        // RuntimeEnvironment.getApplication on the next line, so starting the servers first puts
        // them in place before it exists.
        servers = ServerStandIns.start(null, null, null);
        application = RuntimeEnvironment.getApplication();
        // the watch SDK opens its health database once per process: this phone's watch starts with its own, empty
        Field health = BaseDataManager.class.getDeclaredField("daoSession");
        // daoSession is a static field, reached by reflection and set to null; being static it
        // would otherwise carry one test's database into the next within the same JVM.
        health.setAccessible(true);
        health.set(null, null);
        // a new process: the details screens open on their day (night) period, not on one another test chose
        HomePresenter.retryLimit = 3;
    }

    @After
    public void tearDown() throws Exception {
        // controller stays null when a test failed before its pull; destroying runs the activity's
        // teardown before Koin is stopped below.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The sync manager is a static singleton tied to this test's application; clearing it
        // makes the next test's pull create a new one.
        SynchronizationFlowManagerImpl.instance = null;
        // Koin's global context would otherwise still hold this application's modules when the
        // next test's application starts it again.
        GlobalContext.INSTANCE.stopKoin();
        // System properties are JVM-wide: left set, the proxy would point at a closed server and
        // the watch name and address would leak into later tests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("ido.watch.name");
        System.clearProperty("ido.watch.mac");
        network.shutdown();
        servers.stop();
    }

    /**
     * Pumps the main looper every 20 ms, at most 200 times (about four seconds), until the
     * observer has seen a value, a completion or an error; on timeout it simply returns without
     * failing.
     */
    private static void await(TestObserver<?> observer) throws InterruptedException {
        for (int i = 0; i < 200 && observer.valueCount() + observer.completions() + observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The account of the server stand-ins signed in through their sign-in (its tokens valid an
     * hour), its profile and its CW 700 HR stored as after the pairing, the watch given the user's
     * profile; returns the access token.
     */
    private String signedInWithTheWatch() throws Exception {
        // The name set here matches the ConfigDeviceModel.IDO_ID205L stored for the watch further
        // down.
        System.setProperty("ido.watch.name", "ID205L");
        System.setProperty("ido.watch.mac", MAC);
        // Every request that reaches the local network server, whatever its path, gets an empty
        // 204 answer.
        network.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(204);
            }
        });
        network.start();
        // The standard http.proxyHost and http.proxyPort properties send plain-HTTP traffic
        // through the local server; they are set only after start, once its port is known.
        System.setProperty("http.proxyHost", network.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(network.getPort()));
        // Bluetooth permissions and an enabled adapter are in place before sdk.connect runs
        // further down.
        shadowOf(application).grantPermissions(PermissionsUtils.getBluetoothPermissions().toArray(new String[0]));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FirmwareServiceBinding.answerWithTheService();
        HttpsURLConnection authorize = (HttpsURLConnection) new URL("https://api-global.store.example/connect/authorize"
                + "?response_type=code&client_id=app&redirect_uri=decathlonconnect%3A%2F%2Foauth").openConnection();
        // Redirects are not followed so that this first response's Location header, which carries
        // the authorization code in its query, can be read.
        authorize.setInstanceFollowRedirects(false);
        String code = Uri.parse(authorize.getHeaderField("Location")).getQueryParameter("code");
        HttpsURLConnection token = (HttpsURLConnection) new URL("https://api-global.store.example/connect/token").openConnection();
        // setDoOutput turns the request into a POST; its form body exchanges the code for tokens,
        // and only access_token is kept from the JSON answer.
        token.setDoOutput(true);
        token.getOutputStream().write(("grant_type=authorization_code&client_id=app&code=" + code).getBytes(StandardCharsets.UTF_8));
        String accessToken = JsonParser.parseReader(new InputStreamReader(token.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("access_token").getAsString();
        SharedSteps.signedIn(application, accessToken);

        // The account provider, the profile and the stored device below are all keyed by this id.
        String accountId = servers.backend.firstAccount().id;
        // A randomly named Realm gives each test an empty database even though Realm files last
        // beyond one test.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(application).setAccountId(accountId);
        DatabaseUserInfo profile = new DatabaseUserInfo();
        profile.setId(accountId);
        new DatabaseUserManager().saveUserInfo(profile);
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(ConfigDeviceModel.IDO_ID205L);
        watch.setAppCategory(ConfigDeviceCategory.IDO);
        watch.setSdkCategoryEnumAsString("IDO");
        watch.setSdkConnectivityEnumAsString("BLE");
        watch.setSdkMacAddress(MAC);
        // test() subscribes so the save actually runs; idling the main looper then lets any work
        // it posted there finish before the SDK is fetched.
        new DatabaseDeviceManager().saveDeviceCompletable(accountId, DeviceEntityMapper.COMPANION.toDatabase(watch), true).test();
        shadowOf(Looper.getMainLooper()).idle();
        SdkManager sdk = ((DecathlonConnectApplication) application).getAppComponent().getAccountService();
        UserSettingsGeneric user = new UserSettingsGeneric(true, 36, 180, 75, true);
        user.setBirthDateInMillis(640310400000L);
        // setUserSettings runs on the connected device that connect emits, so connecting always
        // comes first; await gives the chain about four seconds to complete or fail.
        await(sdk.connect(watch).flatMapCompletable(connected -> sdk.setUserSettings(connected, user)).test());
        return accessToken;
    }

    /**
     * The home screen opened and its dashboard pulled down as far as the pull-to-refresh frame
     * starts a refresh, the given number of times, each once the sync before has ended.
     */
    private void pullTheDashboardDown(int times) throws Exception {
        // One sync flow per process: this test's application gets its own
        SynchronizationFlowManagerImpl.instance = null;
        // setup takes the activity through create, start, resume and visible, which attaches the
        // dashboard fragment.
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        ActivityHistoryFragment page = null;
        // Waits up to 300 × 20 ms for the dashboard page to exist with a view and at least one
        // card in its adapter; the lines below rely on page being found.
        for (int i = 0; i < 300 && (page == null || page.adapter.getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            page = dashboardPage();
        }
        // Over the cards, the dashboard tells to pull it down
        View hint = page.binding.recyclerView.getChildAt(0);
        // The hint row's texts, joined by spaces, must equal the pull-to-refresh library's
        // pull-down string.
        assertEquals(application.getString(R.string.cube_ptr_pull_down_to_refresh), String.join(" ", SharedSteps.texts(hint)));
        for (int pull = 0; pull < times; pull++) {
            PtrFrameLayout frame = page.binding.ptrFrameLayout;
            // The frame must be visible, laid out and accept a refresh for the list and its
            // header; onRefreshBegin is then called directly instead of through a touch drag.
            assertTrue(frame.isShown() && frame.getHeight() > 0 && page.checkCanDoRefresh(frame, page.binding.recyclerView, page.binding.ptrHeader));
            page.onRefreshBegin(frame);
            // The sync runs, then its state goes back to idle
            SynchronizationState state = null;
            Throwable error = null;
            boolean started = false;
            // Up to 600 × 25 ms, about 15 seconds; started keeps an idle state read before the
            // sync began from ending the wait, so the loop stops only once the state has left idle
            // and come back.
            for (int i = 0; i < 600 && !(started && state.getType() == SynchronizationStateType.SYNC_STATE_IDLE); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
                state = ((SynchronizationFlowManagerImpl) SynchronizationFlowManagerImpl.instance).getStateLiveData().getValue();
                started |= state != null && state.getType() != SynchronizationStateType.SYNC_STATE_IDLE;
                // error keeps the last non-null error seen in any state, so an error reported
                // mid-sync still fails the check below even when the final idle state carries
                // none.
                error = state != null && state.getError() != null ? state.getError() : error;
            }
            // The message carries the error so that a sync which never returned to idle shows why.
            assertEquals("sync " + error, SynchronizationStateType.SYNC_STATE_IDLE, state.getType());
            assertEquals(null, error);
        }
    }

    /** Pulled down twice, the dashboard uploads each day the watch holds once, as the watch holds it, and its day card shows today's steps. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void pullingTheDashboardDownTwicePostsEachDayOnceAsTheWatchHoldsIt() throws Exception {
        String accessToken = signedInWithTheWatch();
        // Yesterday: quarters 30, 31, 48 and 70 hold 2000, 3000, 2876 and 2000 steps, which
        // dayOfSteps sums to 9876, with 7020 distance and 412 calories.
        dayOfSteps(midnight(-1), new int[]{30, 31, 48, 70}, new int[]{2000, 3000, 2876, 2000}, 7020, 412);
        dayOfSteps(midnight(0), new int[]{31, 32, 50, 72}, new int[]{1500, 1200, 1732, 1000}, 3880, 245);

        // Two pulls: the second sync meets the same days again, and the size check below proves
        // they were not posted twice.
        pullTheDashboardDown(2);

        // postedDays lists every activity of the account, so its size counts every upload, not
        // just one sync's.
        JsonArray days = postedDays(accessToken);
        assertEquals(days.toString(), 2, days.size());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (int i = 0; i < 2; i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            JsonObject figures = day.getAsJsonObject("dataSummaries");
            assertEquals("/v2/sports/402", day.get("sport").getAsString());
            // days.get(0) must be yesterday and days.get(1) today, since midnight(i - 1) gives -1
            // then 0; only the yyyy-MM-dd prefix of startdate is compared.
            assertEquals(date.format(midnight(i - 1).getTime()), day.get("startdate").getAsString().substring(0, 10));
            // Each expected triple is the day's summed steps, its distance and its calories as
            // written above, e.g. 1500 + 1200 + 1732 + 1000 = 5432 for today.
            assertEquals(i == 0 ? "9876 7020 412" : "5432 3880 245",
                    figures.get("29").getAsString() + " " + figures.get("5").getAsString() + " " + figures.get("23").getAsString());
        }

        // The dashboard, reloaded once the sync has ended, shows today's steps on its day card
        String shown = null;
        // Polls up to 300 × 20 ms; a tv_value that is missing or hidden counts as nothing shown,
        // so the loop waits for the reloaded card.
        for (int i = 0; i < 300 && !"5432".equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            TextView value = dashboardPage().getView().findViewById(R.id.tv_value);
            shown = value == null || !value.isShown() ? null : value.getText().toString();
        }
        assertEquals("5432", shown);
    }

    /**
     * The nights the watch holds (00:30 to 07:00 the day before; 23:20 to 06:20 across midnight)
     * go each with its day: its phases in the days' streams, their times in its summary, on the
     * dashboard's sleep card and on the night page.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theNightsTheWatchHoldsArePostedEachWithItsDay() throws Exception {
        String accessToken = signedInWithTheWatch();
        dayOfSteps(midnight(-1), new int[]{40}, new int[]{800}, 600, 40);
        dayOfSteps(midnight(0), new int[]{31}, new int[]{1500}, 1000, 60);
        // Yesterday's night ends at 07:00 after 60+90+15+75+60+30+60 = 390 minutes, so it starts
        // at 00:30; its status 2 phases sum to 195 minutes and its status 3 phases to 150.
        night(midnight(-1), 7, 0, new int[][]{{2, 60}, {3, 90}, {1, 15}, {2, 75}, {3, 60}, {1, 30}, {2, 60}});
        // Today's night lasts 50+100+60+15+65+115+15 = 420 minutes and ends at 06:20, so it starts
        // at 23:20 the evening before; status 2 sums to 225 minutes, status 3 to 165.
        night(midnight(0), 6, 20, new int[][]{{2, 50}, {3, 100}, {2, 60}, {1, 15}, {3, 65}, {2, 115}, {1, 15}});

        pullTheDashboardDown(1);

        // postedDay picks each uploaded day by its date: -1 yesterday, 0 today.
        JsonObject before = postedDay(accessToken, -1);
        JsonObject day = postedDay(accessToken, 0);
        // the night before midnight: from 23:20 (its start, no phase) light until 00:00; after it:
        // light until 00:10, deep until 01:50
        JsonObject evening = before.getAsJsonObject("datastream");
        JsonObject stream = day.getAsJsonObject("datastream");
        // Keys are seconds from midnight: 83999 is one second before 23:20 (84000), so no phase
        // yet; 86400 is midnight, 600 is 00:10 at the end of the 50-minute phase, and 6600 is
        // 01:50 at the end of the 100-minute one.
        assertEquals("null 32 32 31", evening.getAsJsonObject("83999").get("36") + " " + evening.getAsJsonObject("86400").get("36") + " "
                + stream.getAsJsonObject("600").get("36") + " " + stream.getAsJsonObject("6600").get("36"));
        // light, deep and in all (awake included), in minutes
        JsonObject figures = day.getAsJsonObject("dataSummaries");
        // Seconds divided by 60 give minutes: today's 225 and 165 are the status 2 and status 3
        // sums, and 420 the whole night, the status 1 minutes included.
        assertEquals("225 165 420", figures.get("197").getAsInt() / 60 + " " + figures.get("198").getAsInt() / 60 + " " + figures.get("196").getAsInt() / 60);
        figures = before.getAsJsonObject("dataSummaries");
        // Yesterday holds its own night, not the part of today's night that fell before midnight:
        // 195, 150 and 390 minutes.
        assertEquals("195 150 390", figures.get("197").getAsInt() / 60 + " " + figures.get("198").getAsInt() / 60 + " " + figures.get("196").getAsInt() / 60);

        // The dashboard's sleep card shows the night's deep and light sleep
        List<String> texts = null;
        // Waits until the sleep card shows 2:45, today's 165 deep minutes written as hours and
        // minutes.
        for (int i = 0; i < 300 && (texts == null || !texts.contains("2:45")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            texts = SharedSteps.texts(card(SleepGoalViewHolder.class));
        }
        // Items 2 to 5 of the card's texts are two label and value pairs; 3:45 is the 225 light
        // minutes.
        assertEquals("Deep sleep 2:45 Light sleep 3:45", String.join(" ", texts.subList(2, 6)));

        // Its night page, opened from the card, shows the night, the night before its own
        SharedSteps.tap(card(SleepGoalViewHolder.class));
        // The tap only records the started intent; the night activity is built from that very
        // intent so it opens on the night the card chose.
        ActivityController<HomeDailyDetailsNightActivity> nightPage = Robolectric.buildActivity(HomeDailyDetailsNightActivity.class,
                shadowOf(application).getNextStartedActivity()).setup();
        View screen = nightPage.get().getWindow().getDecorView();
        for (int i = 0; i < 300 && !(texts = SharedSteps.texts(screen)).containsAll(Arrays.asList("2:45", "3:45")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // its total, then its deep and light sleep
        assertEquals("7:00 Total sleep 2:45 3:45", String.join(" ", texts.subList(texts.indexOf("2:45") - 2, texts.indexOf("2:45") + 2)));
        assertEquals("Night", ((TextView) nightPage.get().findViewById(R.id.button_details_period_day)).getText().toString());
        // The previous arrow moves to yesterday's night: 150 deep minutes as 2:30, 195 light as
        // 3:15 and 390 in all as 6:30.
        SharedSteps.tap(nightPage.get().findViewById(R.id.imageview_home_daily_date_prev));
        for (int i = 0; i < 300 && !(texts = SharedSteps.texts(screen)).containsAll(Arrays.asList("2:30", "3:15")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("6:30 Total sleep 2:30 3:15", String.join(" ", texts.subList(texts.indexOf("2:30") - 2, texts.indexOf("2:30") + 2)));
        // The arrow back to the later night is shown, labelled
        View next = nightPage.get().findViewById(R.id.imageview_home_daily_date_next);
        // The content description is read only when the arrow is shown, so a hidden arrow yields
        // null and fails the check.
        assertEquals("Next", next.isShown() ? next.getContentDescription() : null);
        nightPage.pause().stop().destroy();
    }

    /**
     * The day's stream holds the steps counted up to the end of each quarter hour, its last the
     * day's steps; the day page opened from the day card shows them hour by hour.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theDayStreamCountsTheStepsUpToEachQuarterHourAndTheDayPageShowsThemByHour() throws Exception {
        String accessToken = signedInWithTheWatch();
        // Today only: quarters 31, 32, 50 and 72 of the day's 96, holding 1500, 1200, 1732 and
        // 1000 steps.
        dayOfSteps(midnight(0), new int[]{31, 32, 50, 72}, new int[]{1500, 1200, 1732, 1000}, 3880, 245);

        pullTheDashboardDown(1);

        JsonObject stream = postedDay(accessToken, 0).getAsJsonObject("datastream");
        // Keys are seconds from midnight at the end of a quarter, quarter q ending at (q + 1) ×
        // 900: 27900 ends quarter 30 (0 steps yet), 28800 ends 31 (1500), 29700 ends 32 (2700),
        // 45000 ends 49 (still 2700), 45900 ends 50 (4432), 65700 ends 72 (5432) and 86400 closes
        // the day at its total.
        assertEquals("0 1500 2700 2700 4432 5432 5432", stream.getAsJsonObject("27900").get("29") + " " + stream.getAsJsonObject("28800").get("29")
                + " " + stream.getAsJsonObject("29700").get("29") + " " + stream.getAsJsonObject("45000").get("29")
                + " " + stream.getAsJsonObject("45900").get("29") + " " + stream.getAsJsonObject("65700").get("29")
                + " " + stream.getAsJsonObject("86400").get("29"));

        // the day card, once the dashboard reloaded after the sync shows today's steps on it
        View dayCard = null;
        // The card is searched afresh on each pass, since a rebind of the list can hand back a
        // different view.
        for (int i = 0; i < 300 && (dayCard == null || !SharedSteps.texts(dayCard).contains("5432")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            dayCard = card(DailyWidgetViewHolder.class);
        }
        SharedSteps.tap(dayCard);
        // The tap only records the intent; it must name the day details activity before that
        // activity is built from it.
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(HomeDailyDetailsDayActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<HomeDailyDetailsDayActivity> dayPage = Robolectric.buildActivity(HomeDailyDetailsDayActivity.class, opened).setup();
        StepBarGraph chart = dayPage.get().findViewById(R.id.stepbargraph_home_dailydetails_day_periodday_graph);
        String bars = null;
        // Each bar's x is an hour and its y that hour's steps: quarter 31 falls in hour 7 (31 /
        // 4), 32 in 8, 50 in 12 and 72 in 18; empty hours are left out of the string.
        for (int i = 0; i < 300 && !"7:1500 8:1200 12:1732 18:1000".equals(bars); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            StringBuilder hours = new StringBuilder();
            // getData stays null until the chart has been given its data, so the loop polls it.
            if (chart.mainChart.getData() != null) {
                for (BarEntry bar : ((BarDataSet) chart.mainChart.getData().getDataSetByIndex(0)).getValues()) {
                    if (bar.getY() > 0) {
                        hours.append(hours.length() > 0 ? " " : "").append((int) bar.getX()).append(':').append((int) bar.getY());
                    }
                }
            }
            bars = hours.toString();
        }
        assertEquals("7:1500 8:1200 12:1732 18:1000", bars);
        // Under the bars each hour has its label; under the ring, the day's distance and calories
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        XAxis hours = chart.emptyChart.getXAxis();
        StringBuilder labels = new StringBuilder();
        // Each axis entry is turned into its label by the axis's own formatter; 24 labels, 0 to
        // 23, are expected.
        for (int i = 0; i < hours.mEntryCount; i++) {
            labels.append(hours.getValueFormatter().getAxisLabel(hours.mEntries[i], hours)).append(' ');
        }
        assertEquals("0 1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 17 18 19 20 21 22 23 ", labels.toString());
        List<String> figures = SharedSteps.texts(dayPage.get().findViewById(R.id.dktcdailydetailsday_day_buttonsholder));
        // The holder's last two texts: the 3880 distance shown as 3,9 km, with a comma for the
        // decimal, and 245 kcal.
        assertEquals("3,9 km 245 kcal", String.join(" ", figures.subList(figures.size() - 2, figures.size())));
        dayPage.pause().stop().destroy();
    }

    /** The card of the given kind on the dashboard, scrolled into sight. */
    private View card(Class<?> kind) {
        // Positions are scrolled to one by one because a RecyclerView only binds holders for
        // laid-out rows; the first holder of the kind wins, and null comes back when none matches.
        RecyclerView list = dashboardPage().binding.recyclerView;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (kind.isInstance(holder)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Today shifted by the given days in the default time zone, with the time cleared to
     * 00:00:00.000; -1 is yesterday, 0 today.
     */
    private static Calendar midnight(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** A day the watch recorded in its health database: its totals and its steps per quarter hour (those at the given quarters). */
    private static void dayOfSteps(Calendar day, int[] quarters, int[] counts, int distance, int calories) {
        HealthSport steps = new HealthSport();
        steps.setDate(day.getTime());
        steps.setYear(day.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January is stored as 1.
        steps.setMonth(day.get(Calendar.MONTH) + 1);
        steps.setDay(day.get(Calendar.DAY_OF_MONTH));
        // 15 minutes per item matches the quarter-hour items written below: 96 of them cover the
        // 24 hours.
        steps.setTimeSpace(15);
        // The day's total is the sum of the given counts, e.g. 1500 + 1200 + 1732 + 1000 = 5432;
        // distance and calories are stored as given.
        for (int count : counts) {
            steps.totalStepCount += count;
        }
        steps.totalDistance = distance;
        steps.totalCalory = calories;
        steps.totalActiveTime = 60;
        HealthSportStore.getInstance().saveRecord(121, steps);
        // the watch's database outlives a test: the day holds only the quarters given here
        HealthSportItemStore.getInstance().deleteByDay(121, steps.getYear(), steps.getMonth(), steps.getDay());
        // i walks quarters and counts together and advances only when its quarter is reached, so
        // quarters must be ascending: with {31, 32}, item 31 gets counts[0], item 32 counts[1] and
        // every other item 0.
        for (int quarter = 0, i = 0; quarter < 96; quarter++) {
            HealthSportItem item = new HealthSportItem();
            item.setDate(day.getTime());
            item.setYear(steps.getYear());
            item.setMonth(steps.getMonth());
            item.setDay(steps.getDay());
            item.stepCount = i < quarters.length && quarters[i] == quarter ? counts[i++] : 0;
            HealthSportItemStore.getInstance().saveRecord(121, item);
        }
    }

    /** The night ending on the given day at the given time: its phases (state, minutes), the last ending then. */
    private static void night(Calendar day, int hour, int minute, int[][] phases) {
        HealthSleep night = new HealthSleep();
        night.setDate(day.getTime());
        night.setYear(day.get(Calendar.YEAR));
        night.setMonth(day.get(Calendar.MONTH) + 1);
        night.setDay(day.get(Calendar.DAY_OF_MONTH));
        night.setSleepEndedTimeH(hour);
        night.setSleepEndedTimeM(minute);
        HealthSleepStore.getInstance().saveRecord(121, night);
        // Items already stored for the same day are deleted first, since the database outlives a
        // test, so the night holds only these phases.
        SleepItemManager.getInstance().deleteByDay(121, night.getYear(), night.getMonth(), night.getDay());
        // Each phase is {status, minutes} in order, e.g. {2, 50} is 50 minutes of status 2.
        for (int[] phase : phases) {
            HealthSleepItem item = new HealthSleepItem();
            item.setDate(day.getTime());
            item.setYear(night.getYear());
            item.setMonth(night.getMonth());
            item.setDay(night.getDay());
            item.sleepStatus = phase[0];
            item.offsetMinute = phase[1];
            SleepItemManager.getInstance().saveRecord(121, item);
        }
    }

    /** The days the server holds for the account, as the activity list answers them. */
    private static JsonArray postedDays(String accessToken) throws IOException {
        // Lists every activity of the bearer token's account; the array sits under hydra:member in
        // the answer.
        HttpsURLConnection list = (HttpsURLConnection) new URL("https://api-global.store.example/sportstrackingdata/v2/activities").openConnection();
        list.setRequestProperty("Authorization", "Bearer " + accessToken);
        return JsonParser.parseReader(new InputStreamReader(list.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("hydra:member");
    }

    /** The day the server holds for the account, the given number of days from today, as it answers it. */
    private static JsonObject postedDay(String accessToken, int days) throws IOException {
        // Matches a day by the yyyy-MM-dd prefix of its startdate, then fetches that activity by
        // id for its full body with datastream and dataSummaries; null when no day matches.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(midnight(days).getTime());
        for (JsonElement day : postedDays(accessToken)) {
            if (day.getAsJsonObject().get("startdate").getAsString().startsWith(date)) {
                HttpsURLConnection held = (HttpsURLConnection) new URL("https://api-global.store.example/sportstrackingdata/v2/activities/"
                        + day.getAsJsonObject().get("id").getAsString()).openConnection();
                held.setRequestProperty("Authorization", "Bearer " + accessToken);
                return JsonParser.parseReader(new InputStreamReader(held.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        return null;
    }

    private ActivityHistoryFragment dashboardPage() {
        // The dashboard is found by its tag on the activity and its pages among its child
        // fragments; a page counts only once its view exists, so callers get null until then and
        // poll.
        androidx.fragment.app.Fragment dashboard = controller.get().getSupportFragmentManager().findFragmentByTag("FRAGMENT_DASHBOARD");
        if (dashboard != null) {
            for (androidx.fragment.app.Fragment page : dashboard.getChildFragmentManager().getFragments()) {
                if (page instanceof ActivityHistoryFragment && page.getView() != null) {
                    return (ActivityHistoryFragment) page;
                }
            }
        }
        return null;
    }
}

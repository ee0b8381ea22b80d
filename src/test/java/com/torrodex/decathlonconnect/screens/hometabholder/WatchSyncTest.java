package com.torrodex.decathlonconnect.screens.hometabholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.DashboardFragment;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.f.health.impl.HealthSportItemStore;
import com.vallelia.ble.f.health.impl.HealthSportStore;

import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AccountProvider;
import unnamed.ActivityMapper3;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.DeviceEntityMapper;
import unnamed.SdkManager;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.SynchronizationState;

/**
 * A sync asked from the home screen's dashboard takes the day the watch's health database holds
 * (its steps, distance and calories) and stores it on the phone as the day's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncTest {

    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final Application application = RuntimeEnvironment.getApplication();
    /** The phone's network: it answers the app's connectivity check. */
    private final MockWebServer network = new MockWebServer();
    private ActivityController<HomeTabHolderActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        SynchronizationFlowManagerImpl.instance = null;
        GlobalContext.INSTANCE.stopKoin();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("ido.watch.name");
        System.clearProperty("ido.watch.mac");
        network.shutdown();
    }

    private static void await(TestObserver<?> observer) throws InterruptedException {
        for (int i = 0; i < 200 && observer.valueCount() + observer.completions() + observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The account signed in (its tokens valid an hour), its profile and its CW 700 HR stored as after the pairing. */
    private UserDeviceSdk signedInWithTheWatch() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(application).setAccountId("ldid-1");
        DatabaseUserInfo profile = new DatabaseUserInfo();
        profile.setId("ldid-1");
        new DatabaseUserManager().saveUserInfo(profile);
        SharedSteps.signedIn(application);
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(ConfigDeviceModel.IDO_ID205L);
        watch.setAppCategory(ConfigDeviceCategory.IDO);
        watch.setSdkCategoryEnumAsString("IDO");
        watch.setSdkConnectivityEnumAsString("BLE");
        watch.setSdkMacAddress(MAC);
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(watch), true).test();
        shadowOf(Looper.getMainLooper()).idle();
        return watch;
    }

    @Test
    public void theDayTheWatchHoldsIsStoredOnThePhone() throws Exception {
        System.setProperty("ido.watch.name", "ID205L");
        System.setProperty("ido.watch.mac", MAC);
        network.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(204);
            }
        });
        network.start();
        System.setProperty("http.proxyHost", network.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(network.getPort()));
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FirmwareServiceBinding.answerWithTheService();
        UserDeviceSdk device = signedInWithTheWatch();
        // The pairing gave the watch the user's profile
        SdkManager sdk = ((DecathlonConnectApplication) application).getAppComponent().getAccountService();
        UserSettingsGeneric user = new UserSettingsGeneric(true, 36, 180, 75, true);
        user.setBirthDateInMillis(640310400000L);
        await(sdk.connect(device).flatMapCompletable(watch -> sdk.setUserSettings(watch, user)).test());
        // The day the watch recorded, in its health database
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 7, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        HealthSport steps = new HealthSport();
        steps.setDate(day.getTime());
        steps.setYear(2026);
        steps.setMonth(3);
        steps.setDay(7);
        steps.setTimeSpace(15);
        steps.totalStepCount = 4321;
        steps.totalDistance = 3000;
        steps.totalCalory = 200;
        steps.totalActiveTime = 60;
        HealthSportStore.getInstance().saveRecord(121, steps);
        HealthSportItem quarter = new HealthSportItem();
        quarter.setDate(day.getTime());
        quarter.setYear(2026);
        quarter.setMonth(3);
        quarter.setDay(7);
        quarter.stepCount = 4321;
        HealthSportItemStore.getInstance().saveRecord(121, quarter);

        // One sync flow per process: this test's application gets its own
        SynchronizationFlowManagerImpl.instance = null;
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).create().start().postCreate(null).resume();
        shadowOf(Looper.getMainLooper()).idle();
        ((DashboardFragment) controller.get().getSupportFragmentManager().findFragmentByTag("FRAGMENT_DASHBOARD")).onSyncRequested();

        List<IDatabaseActivityLinkdata> stored = null;
        for (int i = 0; i < 300 && (stored == null || stored.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            TestObserver<List<IDatabaseActivityLinkdata>> days = new DatabaseActivitiesManager().getAllImportActivities().test();
            shadowOf(Looper.getMainLooper()).idle();
            stored = days.values().isEmpty() ? null : days.values().get(0);
        }

        SynchronizationState state = ((SynchronizationFlowManagerImpl) SynchronizationFlowManagerImpl.instance).getStateLiveData().getValue();
        assertEquals("sync " + state.getType() + " " + state.getError(), 1, stored == null ? 0 : stored.size());
        IActivityLinkdata stepsDay = ActivityMapper3.INSTANCE.fromDatabase(stored.get(0));
        assertEquals(402, stepsDay.getSportId());
        assertEquals("2026-03-07", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(stepsDay.getStartDate()));
        assertEquals("4321", summary(stepsDay, 29));
        assertEquals("3000", summary(stepsDay, 5));
        assertEquals("200", summary(stepsDay, 23));
    }

    private static String summary(IActivityLinkdata activity, int id) {
        for (ValueXML value : activity.getDataSummary()) {
            if (value.getId() == id) {
                return value.getValue();
            }
        }
        return null;
    }
}

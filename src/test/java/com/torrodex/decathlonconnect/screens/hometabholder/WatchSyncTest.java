package com.torrodex.decathlonconnect.screens.hometabholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.f.health.impl.HealthSportItemStore;
import com.vallelia.ble.f.health.impl.HealthSportStore;

import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;

import in.srain.cube.views.ptr.PtrFrameLayout;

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
import org.robolectric.annotation.Config;

import unnamed.AccountProvider;
import unnamed.ActivityHistoryFragment;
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
 * Pulling the home screen's dashboard down syncs the watch: the day its health database holds
 * (its steps, distance and calories) is stored on the phone as the day's activity, and the
 * dashboard's day card shows its steps.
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
    @Config(qualifiers = "w360dp-h800dp")
    public void pullingTheDashboardDownStoresAndShowsTheDayTheWatchHolds() throws Exception {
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
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FirmwareServiceBinding.answerWithTheService();
        UserDeviceSdk device = signedInWithTheWatch();
        // The pairing gave the watch the user's profile
        SdkManager sdk = ((DecathlonConnectApplication) application).getAppComponent().getAccountService();
        UserSettingsGeneric user = new UserSettingsGeneric(true, 36, 180, 75, true);
        user.setBirthDateInMillis(640310400000L);
        await(sdk.connect(device).flatMapCompletable(watch -> sdk.setUserSettings(watch, user)).test());
        // The day the watch recorded, in its health database
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        HealthSport steps = new HealthSport();
        steps.setDate(day.getTime());
        steps.setYear(day.get(Calendar.YEAR));
        steps.setMonth(day.get(Calendar.MONTH) + 1);
        steps.setDay(day.get(Calendar.DAY_OF_MONTH));
        steps.setTimeSpace(15);
        steps.totalStepCount = 4321;
        steps.totalDistance = 3000;
        steps.totalCalory = 200;
        steps.totalActiveTime = 60;
        HealthSportStore.getInstance().saveRecord(121, steps);
        HealthSportItem quarter = new HealthSportItem();
        quarter.setDate(day.getTime());
        quarter.setYear(steps.getYear());
        quarter.setMonth(steps.getMonth());
        quarter.setDay(steps.getDay());
        quarter.stepCount = 4321;
        HealthSportItemStore.getInstance().saveRecord(121, quarter);

        // One sync flow per process: this test's application gets its own
        SynchronizationFlowManagerImpl.instance = null;
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        ActivityHistoryFragment page = null;
        for (int i = 0; i < 300 && (page == null || page.adapter.getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            page = dashboardPage();
        }
        // Over the cards, the dashboard tells to pull it down; the list pulled far enough, the
        // pull-to-refresh frame tells its handler that the refresh begins
        View hint = page.binding.recyclerView.getChildAt(0);
        assertEquals(application.getString(R.string.cube_ptr_pull_down_to_refresh), String.join(" ", SharedSteps.texts(hint)));
        PtrFrameLayout frame = page.binding.ptrFrameLayout;
        assertTrue(frame.isShown() && frame.getHeight() > 0 && page.checkCanDoRefresh(frame, page.binding.recyclerView, page.binding.ptrHeader));
        page.onRefreshBegin(frame);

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
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        assertEquals(date.format(day.getTime()), date.format(stepsDay.getStartDate()));
        assertEquals("4321", summary(stepsDay, 29));
        assertEquals("3000", summary(stepsDay, 5));
        assertEquals("200", summary(stepsDay, 23));

        // The dashboard, reloaded once the sync has ended, shows the day's steps on its day card
        String shown = null;
        for (int i = 0; i < 300 && !"4321".equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            TextView value = dashboardPage().getView().findViewById(R.id.tv_value);
            shown = value == null || !value.isShown() ? null : value.getText().toString();
        }
        assertEquals("4321", shown);
    }

    private ActivityHistoryFragment dashboardPage() {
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

    private static String summary(IActivityLinkdata activity, int id) {
        for (ValueXML value : activity.getDataSummary()) {
            if (value.getId() == id) {
                return value.getValue();
            }
        }
        return null;
    }
}

/*
 * Tests the weighing screen's presenter against a scale subclass that answers at once, then the
 * path from the dashboard's weight card to that screen. The first test builds the repositories
 * around one MockWebServer and overrides the SDK manager so any connection yields
 * ScaleOfProfileOne. It attaches a WeightPresenter to a GetWeightActivity, starts a weighing,
 * polls the main looper until the screen finishes, then reads back the kept measure and the POST
 * bodies. The second stores a paired scale and a body widget, waits for the dashboard's weighing
 * button and checks the intent it starts. tearDown shuts the server and destroys the home
 * activity.
 */
package com.torrodex.decathlonconnect.screens.pairing.scale.weighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.settings.WidgetConfigType;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import dec.geo.sdk.businesslayer.data.ScaleProfileData;
import dec.geo.sdk.businesslayer.data.ScaleWeightAppendData;
import dec.geo.sdk.businesslayer.data.ScaleWeightData;
import dec.geo.sdk.businesslayer.device.impl.OnScale700;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AccountProvider;
import unnamed.ActivityHistoryFragment;
import unnamed.DataMapper;
import unnamed.DatabaseBodyMeasure;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserInfo;
import unnamed.DeviceEntityMapper;
import unnamed.DatabaseUserManager;
import unnamed.FirebaseAnalyticsManager;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.PreferencesAppManager;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.UserMeasures;
import unnamed.WeightPresenter;

/**
 * A weighing of the Scale 700 as its SDK hands it (weight frame and append frame of the user's
 * profile) is kept on the phone, posted to the body measures API and then no longer waits for upload;
 * Samsung Health, absent here, only fails to connect and the weighing still ends as done.
 */
@RunWith(RobolectricTestRunner.class)
public class GetWeightActivityTest {

    /**
     * The one server answers both base URLs given to LinkdataService, the root and /body/.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Set only by the dashboard test; tearDown then destroys the home activity and clears the sync
     * flow singleton.
     */
    private ActivityController<HomeTabHolderActivity> home;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        if (home != null) {
            // The controller is walked through pause, stop and destroy in lifecycle order before
            // the singleton is cleared.
            home.pause().stop().destroy();
            SynchronizationFlowManagerImpl.instance = null;
        }
    }

    /** The scale's side: profile 1 (180 cm, 40 years, male), which takes the app's profile, and one weighing of 72.5 kg. */
    static class ScaleOfProfileOne extends OnScale700 {
        /**
         * Built as the SCALE700 device type, the same category the tests give the stored device.
         */
        ScaleOfProfileOne() {
            super(SdkDeviceType.SCALE700);
        }

        @Override
        public Completable startScaleWeightMeasurement(SdkGenericDevice device, String password, Calendar birthDate) {
            // Starting a measurement and writing a profile complete at once with no effect; only
            // the reads below carry data.
            return Completable.complete();
        }

        @Override
        public Completable sendProfileData(SdkGenericDevice device, int index, int gender, int age, int height) {
            return Completable.complete();
        }

        @Override
        public Single<ScaleProfileData> getScaleProfileData() {
            // The profile read back has index 1, matching the device's profile number set in the
            // first test; height, age and gender are given in the SDK's own value forms.
            ScaleProfileData profile = new ScaleProfileData();
            profile.setValue(ConfigPayloadIdentifier.INDEX, 1);
            profile.setValue(ConfigPayloadIdentifier.HEIGHT, "0708");
            profile.setValue(ConfigPayloadIdentifier.AGE, 40);
            profile.setValue(ConfigPayloadIdentifier.GENDER, 1);
            return Single.just(profile);
        }

        @Override
        public Observable<Pair<ScaleWeightData, ScaleWeightAppendData>> finishScaleWeightMeasurement(SdkGenericDevice device, int profileNo) {
            // The single frame pair is for profile 1: the weight frame and the append frame share
            // index 1 and the same UTC value.
            ScaleWeightData weight = new ScaleWeightData();
            weight.setValue(ConfigPayloadIdentifier.FLAG, "09");          // time and profile number
            weight.setValue(ConfigPayloadIdentifier.INDEX, 1);
            weight.setValue(ConfigPayloadIdentifier.WEIGHT, 7250);
            weight.setValue(ConfigPayloadIdentifier.WEIGHT_EXP, "fe");    // 7250 x 10^-2 kg
            weight.setValue(ConfigPayloadIdentifier.UTC, 500_000_000L);   // seconds after 2010
            ScaleWeightAppendData body = new ScaleWeightAppendData();
            body.setValue(ConfigPayloadIdentifier.FLAG, "25");            // profile, fat, muscle
            body.setValue(ConfigPayloadIdentifier.INDEX, 1);
            body.setValue(ConfigPayloadIdentifier.UTC, 500_000_000L);
            body.setValue(ConfigPayloadIdentifier.BODY_FAT_RATIO, "b9f0"); // 18.5 %
            body.setValue(ConfigPayloadIdentifier.MUSCLE_MASS_RATIO, "90f1"); // 40.0 %
            // One emission and then completion, so the presenter receives exactly one weighing.
            return Observable.just(new Pair<>(weight, body));
        }
    }

    @Test
    public void aWeighingOfTheScaleIsKeptAndPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh Realm per test; the account's measures with height 180, and later the kept body
        // measure, live in it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(app);
        account.setAccountId("ldid-1");
        DatabaseUserManager users = new DatabaseUserManager();
        UserMeasures measures = new UserMeasures();
        measures.setLdid("ldid-1");
        measures.writeHeight(180);
        users.saveUserMeasures(measures);
        // A CopyOnWriteArrayList, because the dispatcher adds to it on the server's threads while
        // the test thread reads it afterwards.
        List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Every POST gets one created measure back, and every other request gets an empty
                // collection.
                return new MockResponse().setBody(request.getMethod().equals("POST")
                        ? "{\"id\":\"m-1\",\"datatype\":\"/v2/datatypes/181\",\"value\":1}" : "{\"hydra:member\":[],\"hydra:view\":{}}");
            }
        });
        server.start();
        PreferencesAppManager preferences = new PreferencesAppManager(app, users, account);
        // Both base URLs point at the same server, each with its own OkHttpClient and a shared
        // DataMapper.
        LinkdataRepository linkdata = new LinkdataRepository(new LinkdataService(server.url("/").toString(),
                server.url("/body/").toString(), new OkHttpClient(), new Gson()), account, new OkHttpClient(), new DataMapper());
        // The SDK manager is built with its real dependencies, but its connection is replaced, so
        // a weighing never touches Bluetooth and always reaches ScaleOfProfileOne.
        GeonauteSdkManager sdk = new GeonauteSdkManager(app, linkdata, users, account, preferences, null, new FirebaseAnalyticsManager(app)) {
            @Override
            public Single<SdkGenericDevice> connectDeviceWithTimeout(SdkPhysicalDevice device, boolean checkDeviceModelFlag) {
                return Single.just(new SdkGenericDevice(new ScaleOfProfileOne()));
            }
        };
        // The activity is set up first and then given this presenter; attach afterwards makes the
        // presenter report to this screen.
        GetWeightActivity screen = Robolectric.buildActivity(GetWeightActivity.class).setup().get();
        WeightPresenter presenter = new WeightPresenter(app, sdk, account, users, new DatabaseDeviceManager(), linkdata,
                new FirebaseAnalyticsManager(app), preferences);
        screen.presenter = presenter;
        presenter.attach(screen);
        // The device to weigh: profile 1 like the scale's frames, BLE connectivity and the
        // SCALE700 category the presenter dispatches on.
        UserDeviceSdk scale = new UserDeviceSdk();
        scale.setAppModelEnumAsString("SCALE700");
        scale.setSdkCategory(SdkDeviceType.SCALE700);
        scale.setConnectivity(ConnectivityType.BLE);
        scale.setSdkMacAddress("AA:BB:CC:DD:EE:01");
        scale.setProfileNumber(1);
        scale.setPassword("1234");

        presenter.startWeighing(scale, false);
        // Polls up to 400 times 20 ms, about 8 s, idling the main looper each pass so results
        // posted to it run, until the screen finishes.
        for (int i = 0; i < 400 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue("the weighing did not end", screen.isFinishing());
        // RESULT_OK is the result the finished weighing leaves on the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        DatabaseBodyMeasure kept = users.getLastBodyMeasure().blockingGet();
        // 72500 is the 72.5 kg of the frame (7250 times 10^-2 kg) kept in thousandths of a
        // kilogram.
        assertEquals(72500, kept.getWeight());
        // The 18.5 % fat ratio from the append frame, within a 0.01 tolerance.
        assertEquals(18.5f, kept.getBodyFatRatio(), 0.01f);
        assertTrue("the posted weighing is still waiting for upload", kept.isUploaded());
        List<String> posted = new ArrayList<>();
        // Bodies are read only for POSTs, each once, after the weighing has ended.
        for (RecordedRequest request : requests) {
            if (request.getMethod().equals("POST")) {
                posted.add(request.getBody().readUtf8());
            }
        }
        // Matches the bodies as text: one body must both name weight and hold 72500. On failure,
        // posted.toString() shows every body that was sent.
        assertTrue(posted.toString(), posted.stream().anyMatch(body -> body.contains("\"name\":\"weight\"") && body.contains("72500")));
    }

    /**
     * The weight card of the dashboard, Bluetooth on, opens the weighing of the scale kept at
     * pairing, with the scale's password and the profile chosen then; the weighing screen names
     * that profile and its cancel button ends the weighing.
     */
    @Test
    public void theWeightCardWeighsOnTheScaleKeptAtPairing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The firmware service binding is answered and Bluetooth reported on, so the weight card
        // offers the scale weighing.
        FirmwareServiceBinding.answerWithTheService();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        new AccountProvider(app).setAccountId("ldid-1");
        DatabaseUserManager users = new DatabaseUserManager();
        DatabaseUserInfo user = new DatabaseUserInfo();
        user.setId("ldid-1");
        // The display name stored here shows up in the weighing screen's profile line.
        user.displayName = "Alex";
        users.saveUserInfo(user);
        WidgetConfigType body = WidgetConfigType.BODY;
        // An enabled BODY widget config; blockingAwait makes sure the write has finished before
        // the home activity reads the configs.
        users.saveWidgetConfigs(Collections.singletonList(new DatabaseWidgetConfig(body.getTypeId(), body.getDatabaseType().ordinal(), true))).blockingAwait();
        // The scale as the pairing keeps it, with the password it read from the scale and the chosen profile.
        UserDeviceSdk paired = new UserDeviceSdk();
        paired.setAppModelEnumAsString("SCALE700");
        paired.setSdkCategory(SdkDeviceType.SCALE700);
        paired.setConnectivity(ConnectivityType.BLE);
        paired.setSdkMacAddress("AA:BB:CC:DD:EE:01");
        paired.setPassword("5a3c");
        paired.setProfileNumber(3);
        // The device is saved through the same mapper the app uses. The main looper is idled
        // before assertComplete so a completion delivered there has run.
        io.reactivex.observers.TestObserver<Void> saved = new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(paired), true).test();
        shadowOf(Looper.getMainLooper()).idle();
        saved.assertComplete();
        // With a scale among the account's devices, the sync takes weighings from the scale rather than by hand.
        new PreferencesAppManager(app, users, new AccountProvider(app)).disableManualWeighing();

        // Kept in the field so tearDown can destroy it even when an assertion below fails.
        home = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        View weigh = null;
        // Polls up to 300 times 20 ms. Each pass scans every child page of the home's fragments
        // and takes the weighing button of any ActivityHistoryFragment that has a view.
        for (int i = 0; i < 300 && weigh == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment dashboard : home.get().getSupportFragmentManager().getFragments()) {
                for (Fragment page : dashboard.getChildFragmentManager().getFragments()) {
                    if (page instanceof ActivityHistoryFragment && page.getView() != null) {
                        weigh = page.getView().findViewById(R.id.weighingButton);
                    }
                }
            }
        }
        // The button must be shown and laid out with a nonzero size, not just present in the
        // hierarchy.
        assertTrue("the weighing button is not shown", weigh.isShown() && weigh.getWidth() > 0 && weigh.getHeight() > 0);
        weigh.performClick();
        Intent weighing = null;
        // The card starts the weighing after some work, so started intents are polled up to 100
        // times 20 ms.
        for (int i = 0; i < 100 && weighing == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            weighing = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(GetWeightActivity.class.getName(), weighing.getComponent().getClassName());
        // The extra carries the stored scale, with the password saved at pairing, 5a3c.
        UserDeviceSdk scale = (UserDeviceSdk) weighing.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE");
        assertEquals("5a3c", scale.getPassword());

        // The screen is built from that very intent, so it reads the profile number and the
        // password from it.
        ActivityController<GetWeightActivity> screen = Robolectric.buildActivity(GetWeightActivity.class, weighing).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView profile = screen.get().findViewById(R.id.get_weight_user_name);
        // Profile 3 and the stored display name fill the screen's get_weight_user format string.
        assertEquals(app.getString(R.string.get_weight_user, 3, "Alex"), profile.getText().toString());
        // While the weighing waits, the start button acts as its cancel.
        View cancel = screen.get().findViewById(R.id.get_weight_start_button);
        assertTrue(cancel.isShown() && cancel.getWidth() > 0);
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
        // Finished screens are still torn down explicitly, so no activity outlives the test.
        screen.pause().stop().destroy();
    }
}

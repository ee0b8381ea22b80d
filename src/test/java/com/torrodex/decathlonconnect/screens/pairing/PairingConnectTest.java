/*
 * Covers pairing from the tutorial screen through to the device being saved. Setup makes binding
 * the firmware service return a real binder from a service Robolectric starts. It also gives each
 * test an empty Realm with an account id and starts a mock server. The scan tests hand io work to
 * a TestScheduler that never advances, so only synchronous checks and values set by the test can
 * act. The save test reuses the collaborators of a real pairing screen but swaps in a repository
 * that talks to the mock server.
 */
package com.torrodex.decathlonconnect.screens.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.generic.successfailure.battery.LowPhoneBatteryActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingViewModel;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;

import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DataMapper;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.PairingTutorialFragment;
import unnamed.UserDeviceSdk2;

/**
 * Scanning for the chosen family and connecting; the phone's battery is checked first, and a
 * connected device is stored for the account, locally and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingConnectTest {

    /**
     * Robolectric's application, used for the broadcast, the service binding and the account.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Any bindService call for the firmware service gets the binder of a service built by
        // Robolectric, so screens that bind it connect without a real service.
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, FirmwareUpgradeService.class),
                Robolectric.setupService(FirmwareUpgradeService.class).onBind(new Intent()));
        // A random database name means no device saved by another test can turn the first save
        // into an update.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The account id is the one the device query and the stored JSON's user link both use.
        new AccountProvider(application).setAccountId("ldid-1");
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Setting the handler to null drops the TestScheduler, so later tests get real io
        // schedulers again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        server.shutdown();
    }

    @Test
    public void aLowPhoneBatteryStopsTheScanForTheLowBatteryScreen() {
        // The scan itself waits (here no radio answers at once), so only the battery check reports.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        // A sticky battery broadcast at level 10 of scale 100, which is 10%. Because it is sticky,
        // the screen still reads it when it registers for the battery state later.
        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The family to scan for reaches the tutorial screen through its intent.
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", ConfigDeviceScanFamily.KIPRUN500);
        PairingTutorialActivity activity = Robolectric.buildActivity(PairingTutorialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first activity started must be the low-battery screen, and the tutorial screen must
        // be finishing.
        assertEquals(LowPhoneBatteryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The tutorial's fragment removed while its screen stays: a device its scan finds after opens nothing. */
    @Test
    public void aDeviceFoundAfterTheTutorialFragmentIsRemovedOpensNothing() {
        // io work is queued on a TestScheduler that is never advanced, so the real scan never
        // runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", ConfigDeviceScanFamily.KIPRUN500);
        PairingTutorialActivity activity = Robolectric.buildActivity(PairingTutorialActivity.class, intent).setup().get();
        // The first fragment in the manager is the tutorial fragment. Its view model is kept after
        // the removal, so the test can still feed it a device.
        PairingTutorialFragment fragment = (PairingTutorialFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // commitNow removes the fragment at once, before the device value is set.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        ((MutableLiveData<SdkPhysicalDevice>) fragment.scanViewModel.getDevice())
                .setValue(new SdkPhysicalDevice(SdkDeviceType.CW500M, "ID207", "AA:BB:CC:DD:EE:FF", ConnectivityType.BLE));
        // No started intent means the found device opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A paired watch is created on the server and stored for the account; paired again, it is updated. */
    @Test
    public void aConnectedDeviceIsSavedForTheAccountAndUpdatedWhenPairedAgain() throws Exception {
        // Building the pairing screen gives a fully wired view model. Its fields serve as the
        // parts list for a copy.
        PairingViewModel graph = Robolectric.buildActivity(PairingActivity.class).setup().get().pairingViewModel;
        // Here the local name server is the repository. The mock server itself is reached as
        // this.server.
        LinkdataRepository server = new LinkdataRepository(new LinkdataService(this.server.url("/").toString(),
                this.server.url("/body/").toString(), new OkHttpClient(), new Gson()), graph.preferencesAccountManager, new OkHttpClient(), new DataMapper());
        // The same collaborators as the screen's view model, except that the repository talks to
        // the mock server.
        PairingViewModel viewModel = new PairingViewModel(graph.application, graph.bluetoothSdkManager, graph.geonauteSdkManager,
                graph.databaseDeviceManager, graph.preferencesAccountManager, server, graph.bluetoothStateCentralizer,
                graph.firebaseAnalyticsManager, graph.deviceLinkingManager, graph.databaseUserManager);
        viewModel.deviceModel = ConfigDeviceModel.CW500M;
        viewModel.deviceDetected = new SdkPhysicalDevice(SdkDeviceType.CW500M, "ID207", "AA:BB:CC:DD:EE:FF", ConnectivityType.BLE);
        // The user device is built from the model and the detected device set just above, so those
        // two must be set before this call.
        viewModel.userDeviceSdk = viewModel.buildUserDeviceSdk();
        // What the watch answered when its settings were read.
        viewModel.userDeviceSdk.setDeviceModelStr("4242");
        viewModel.userDeviceSdk.setDeviceSerialNumber("SN-1");

        // The same answer is used for both saves. Its id, dev-1, is what lets the second save
        // address the existing record.
        String stored = "{\"id\":\"dev-1\",\"model\":\"/v2/device_models/4242\",\"serial\":\"SN-1\",\"user\":\"/v2/users/ldid-1\"}";
        // Nothing is stored yet, so the first save creates the device with a POST.
        RecordedRequest created = save(viewModel, stored);
        assertEquals("POST", created.getMethod());
        assertTrue(created.getBody().readUtf8().contains("\"serial\":\"SN-1\""));
        // The device is now stored under the account id, with the app model saved as the name of
        // the enum constant.
        io.reactivex.observers.TestObserver<UserDeviceSdk2> device = graph.databaseDeviceManager.getDeviceSdk("ldid-1").test();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConfigDeviceModel.CW500M.name(), device.values().get(0).fetchAppModel());

        // The device stored by the first save makes the second one update it with a PUT to its
        // server id.
        RecordedRequest updated = save(viewModel, stored);
        assertEquals("PUT", updated.getMethod());
        assertEquals("/v2/user_devices/dev-1", updated.getPath());
    }

    /**
     * Queues one answer, starts the save, then polls up to 100 times at 50 ms (about 5 s). Each
     * round idles the main looper until the save completes or fails. assertComplete fails on an
     * error or a timeout. takeRequest returns the oldest request not yet taken, so each save is
     * expected to send exactly one request.
     */
    private RecordedRequest save(PairingViewModel viewModel, String answer) throws InterruptedException {
        server.enqueue(new MockResponse().setBody(answer));
        io.reactivex.observers.TestObserver<Void> saving = viewModel.retrieveDeviceInfo().test();
        for (int i = 0; i < 100 && saving.completions() == 0 && saving.errorCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        saving.assertComplete();
        return server.takeRequest();
    }
}

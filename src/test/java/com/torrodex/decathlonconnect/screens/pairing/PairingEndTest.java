/*
 * Drives PairingActivity under Robolectric through the screens that end a pairing, answering each
 * screen it opens for a result and checking which screen comes next. Every test builds the screen
 * through pairing(), which fills in the family and physical-device extras, puts the undelivered
 * list in as RxJava's error handler between create and start, and idles the main looper until a
 * first screen has opened, which it then sets aside. answer() then plays one step at a time. A
 * @Before/@After pair keeps and restores the process-wide RxJava error handler, a firmware service
 * binder is registered before any screen is built, and storeWatch() seeds a fresh Realm database
 * for the watch test.
 */
package com.torrodex.decathlonconnect.screens.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.generic.tutorials.TutorialsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.finished.PairingFinishedActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailurePairingImplActivity;

import dec.geo.sdk.businesslayer.data.ScaleProfile;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserManager;
import unnamed.UserDeviceSdk2;
import unnamed.UserMeasures;

/**
 * The end of a pairing: the screens that follow the connected device, each one's result
 * deciding the next.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingEndTest {

    /**
     * The key under which the scale's profiles travel, both into the pairing screen and out to its
     * profile step, so the scale test checks both ends with the same constant.
     */
    private static final String PROFILES = "com.torrodex.decathlonconnect.extra.PROFILES";

    /** The RxJava error handler the test found, given back when it ends. */
    private Consumer<? super Throwable> errorHandler;

    /** Errors of Rx chains that have no error handler of their own. */
    private final List<Throwable> undelivered = new CopyOnWriteArrayList<>();

    /**
     * Runs before each test, so the handler it reads is the one in place before pairing() replaces
     * it.
     */
    @Before
    public void keepErrorHandler() {
        errorHandler = RxJavaPlugins.getErrorHandler();
    }

    @After
    public void restoreErrorHandler() {
        // RxJavaPlugins is static, so without this the undelivered::add handler of one test would
        // stay installed for every later test in the same process.
        RxJavaPlugins.setErrorHandler(errorHandler);
    }

    /** The app binds its firmware service on start: Robolectric hands it the service's own binder. */
    @Before
    public void bindFirmwareService() {
        Application application = RuntimeEnvironment.getApplication();
        // Registers a binder for this component name, so a bind to the firmware service gets the
        // binder of a service set up here.
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, FirmwareUpgradeService.class),
                Robolectric.setupService(FirmwareUpgradeService.class).onBind(new Intent()));
    }

    /** The screen that the last {@link #pairing} start opened and set aside. */
    private Intent setAside;

    /**
     * The pairing screen, once the identity request its start made has ended: no account is signed
     * in here, so it fails and the screen opens the pairing failure screen, which this test sets
     * aside. Errors of chains without an error handler go to this test instead of RxJava's handler,
     * which the screen's graph has just set.
     */
    private PairingActivity pairing(ConfigDeviceScanFamily family, SdkDeviceType type, Intent intent) throws InterruptedException {
        // The extras go onto the caller's intent, so anything the caller already put there (the
        // scale's PROFILES) reaches the screen alongside them.
        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", family)
                .putExtra("com.torrodex.decathlonconnect.extra.EXTRA_PHYSICAL_DEVICE",
                        new SdkPhysicalDevice(type, "device", "AA:BB:CC:DD:EE:FF", ConnectivityType.BLE));
        // Only create runs first: the screen's graph sets RxJava's handler at this point, so the
        // test's own handler is installed right after it and is not overwritten.
        ActivityController<PairingActivity> controller = Robolectric.buildActivity(PairingActivity.class, intent).create();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        PairingActivity activity = controller.start().postCreate(null).resume().visible().get();
        // Polls up to 500 times with a 10 ms sleep and a looper idle, about 5 s at most, and stops
        // as soon as any started screen is queued. On a timeout setAside stays null.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        setAside = shadowOf(activity).peekNextStartedActivity();
        // Empties the started-screen queue, so the failure screen can't be mistaken for the next
        // screen by a later peek, such as the one answer() returns.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Answers the screen the pairing opened last for a result, and returns the one it opens next. */
    private static Intent answer(PairingActivity activity, String expected, int resultCode, Intent data) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // Some steps hand over from a background thread: wait for the screen to open.
        for (int i = 0; i < 100 && shadow.peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNext… takes the entry off the queue. If nothing opened after 100 polls of 50 ms
        // (about 5 s), the value is null and the test ends here with a NullPointerException
        // instead of an assertion.
        Intent opened = shadow.getNextStartedActivityForResult().intent;
        assertEquals(expected, opened.getComponent().getClassName());
        // Delivers the result as if the opened screen had finished, which runs the pairing
        // screen's result handling. The idle lets any work it posted run before the next started
        // screen is peeked, and that peek is null when the result opens nothing with a plain
        // start.
        shadow.receiveResult(opened, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return shadow.peekNextStartedActivity();
    }

    /** A scale goes from the welcome weighing to its profile step, then to its success screen. */
    @Test
    public void scaleGoesThroughWelcomeWeighingAndProfileChoice() throws InterruptedException {
        // A single default profile is enough, because only the count is checked later: one in, one
        // expected at the profile step.
        Intent intent = new Intent().putExtra(PROFILES, new Parcelable[]{new ScaleProfile()});
        PairingActivity activity = pairing(ConfigDeviceScanFamily.SCALE700, SdkDeviceType.SCALE700, intent);
        // The start button begins the chain of steps. From here, each answer() call consumes one
        // screen that was opened for a result.
        activity.findViewById(R.id.button_start).performClick();

        Intent profileStep = answer(activity, "com.torrodex.decathlonconnect.screens.pairing.scale.welcome.WelcomeWeighingActivity", Activity.RESULT_OK, null);
        assertEquals(ConfigDeviceModel.SCALE700, profileStep.getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL"));
        assertEquals(1, profileStep.getParcelableArrayExtra(PROFILES).length);

        // The password and profile number the profile step would hand back. The last two
        // assertions check that the view model's UserDeviceSdk took them over: "4242" and 3.
        Intent chosen = new Intent().putExtra("com.torrodex.decathlonconnect.extra.PASSWORD", "4242")
                .putExtra("com.torrodex.decathlonconnect.extra.PROFILE_NUMBER", 3);
        Intent success = answer(activity, "com.torrodex.decathlonconnect.screens.generic.setup.ScaleSetupActivity", Activity.RESULT_OK, chosen);
        assertEquals("com.torrodex.decathlonconnect.screens.pairing.successfailure.PairingScaleSuccessActivity", success.getComponent().getClassName());
        assertEquals("4242", activity.pairingViewModel.getUserDeviceSdk().getPassword());
        assertEquals(3, activity.pairingViewModel.getUserDeviceSdk().getProfileNumber());
    }

    /**
     * An IDO watch, once its quick settings and first settings are written, ends on the
     * pairing-finished screen: "show tutorials" opens them, "skip" opens home.
     */
    @Test
    public void watchPairingEndsOnTutorialsOrHome() throws InterruptedException {
        // Runs the whole flow twice, once for each answer the finished screen can give: OK must
        // lead to tutorials and CANCELED to home.
        for (int choice : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            // Called every round, each time with a new randomly named database, so the first
            // round's saved watch doesn't carry into the second.
            storeWatch();
            PairingActivity activity = pairing(ConfigDeviceScanFamily.CW500M, SdkDeviceType.CW500M, new Intent());
            activity.findViewById(R.id.button_start).performClick();
            answer(activity, "com.torrodex.decathlonconnect.screens.generic.quicksettings.QuickSettingsActivity", Activity.RESULT_OK, null);
            answer(activity, "com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity", Activity.RESULT_OK, null);
            Intent next = answer(activity, PairingFinishedActivity.class.getName(), choice, null);
            assertEquals(choice == Activity.RESULT_OK ? TutorialsActivity.class.getName() : HomeTabHolderActivity.class.getName(),
                    next.getComponent().getClassName());
            // Drains every screen still queued as opened for a result, so leftovers from this
            // round can't be taken by the next round's answer() calls.
            while (shadowOf(activity).getNextStartedActivityForResult() != null) {
                shadowOf(activity).clearNextStartedActivities();
            }
        }
    }

    /** A start whose identity request fails (no account is signed in here) opens the pairing failure screen. */
    @Test
    public void aFailedStartOpensThePairingFailureScreen() throws InterruptedException {
        pairing(ConfigDeviceScanFamily.CW500M, SdkDeviceType.CW500M, new Intent());
        // The null check turns a start that opened nothing into an assertion failure against null
        // rather than a NullPointerException.
        assertEquals(FailurePairingImplActivity.class.getName(), setAside == null ? null : setAside.getComponent().getClassName());
    }

    /** A device that answered it is in its update (OTA) mode skips the setup: start opens home with the update. */
    @Test
    public void deviceInUpdateModeGoesHomeForItsFirmware() throws InterruptedException {
        PairingActivity activity = pairing(ConfigDeviceScanFamily.KIPRUN500, SdkDeviceType.KIPRUN500, new Intent());
        // The flag is set on the view model after the screen has fully started, so only the
        // click's handling reads it.
        activity.pairingViewModel.inOtaMode = true;
        activity.findViewById(R.id.button_start).performClick();
        // This is the plain started-screen queue, not the for-result one. pairing() already
        // cleared the failure screen from it, so the next entry is the one the click opened.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeTabHolderActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("com.torrodex.decathlonconnect.extra.EXTRA_FIRMWARE_UPDATE_NEEDED", false));
    }

    /** The pairing-finished screen itself: each button gives its answer; back is not one. */
    @Test
    public void pairingFinishedScreenAnswersWithItsButtons() {
        // setup() runs the screen to resumed and visible. Back is pressed first, and the screen
        // must stay open after it.
        PairingFinishedActivity skip = Robolectric.buildActivity(PairingFinishedActivity.class).setup().get();
        skip.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(skip.isFinishing());
        skip.findViewById(R.id.btn_skip_tutorials).performClick();
        // Skip answers CANCELED and finishes the screen. That is the value the watch test feeds
        // back to get home, and OK is the one that leads to tutorials.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(skip).getResultCode());
        assertTrue(skip.isFinishing());

        PairingFinishedActivity show = Robolectric.buildActivity(PairingFinishedActivity.class).setup().get();
        show.findViewById(R.id.btn_show_tutorials).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
    }

    /** The account's paired watch and measures as the pairing left them, Bluetooth on. */
    private static void storeWatch() {
        Application application = RuntimeEnvironment.getApplication();
        // A random name gives each call its own empty database, so rounds never see each other's
        // data.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The same id keys the account, the saved watch and the stored measures.
        new AccountProvider(application).setAccountId("ldid-1");
        UserDeviceSdk2 watch = new UserDeviceSdk2();
        watch.applyAppModel("CW500M");
        watch.applyAppCategory("IDO");
        // test() subscribes, which is what makes the Completable save actually run. The idle then
        // runs anything the save posted to the main thread.
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", watch, true).test();
        shadowOf(Looper.getMainLooper()).idle();
        UserMeasures measures = new UserMeasures();
        measures.setLdid("ldid-1");
        new DatabaseUserManager().saveUserMeasures(measures);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }
}

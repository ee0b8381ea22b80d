/*
 * Drives the pairing screens end to end under Robolectric against local mock servers. startServers
 * answers the HTTP calls and records each device registration, and signedIn seeds a fresh Realm
 * and an account. A Host then starts the first activity, and its follow(predicate, milliseconds)
 * is used both to wait for a screen and as a plain wait when the predicate never holds. The watch
 * test passes the scanned watch's name and address through system properties. tearDown clears
 * those properties, the Koin context, the sync flow singleton, the servers and the BLE managers'
 * statics, so the next test builds them anew for its own application.
 */
package com.torrodex.decathlonconnect.screens.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrodex.decathlonconnect.Host;
import com.torrodex.decathlonconnect.LocalServers;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.generic.quicksettings.QuickSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.finished.PairingFinishedActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailurePairingImplActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;

import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.protocol.model.HandWearMode;

import dec.geo.sdk.businesslayer.device.configParser.JsonProtocolBusinessDeviceManager;
import dec.geo.sdk.hardwarelayer.bluetoothble.BLEConnector;
import dec.geo.sdk.hardwarelayer.geonaute.HardwareConnectionManager;
import dec.geo.sdk.utils.permissions.PermissionsUtils;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.UserDeviceSdk2;
import unnamed.UserMeasures;

/**
 * Pairing a CW500 M as a signed-in user does it: the product chosen, the watch found by the scan,
 * the location permission asked and allowed, connected and registered for the account, its quick
 * settings given and written to it, the pairing ends on its finished screen and "skip" opens home
 * with the watch stored.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WatchPairingTest {

    /**
     * Address the scanned watch reports; the registration assertion expects it verbatim as the
     * device's serial.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:07";

    /**
     * Assigned only after startServers, because the application must be created once the servers
     * run.
     */
    private Application application;
    /**
     * Bodies of every device registration POST, in arrival order; the watch test expects exactly
     * one, and the scale test reads none.
     */
    private final List<String> registered = new ArrayList<>();
    /**
     * Stays null if a test fails before startServers, which is why tearDown checks it before
     * stopping.
     */
    private LocalServers servers;

    @After
    public void tearDown() throws Exception {
        // Undoes all process-wide state a test sets, in this order: the properties, the Koin
        // graph, the sync flow singleton, then the servers, and last the BLE managers. The next
        // test in this JVM then builds all of them again with its own application.
        System.clearProperty("ido.watch.name");
        GlobalContext.INSTANCE.stopKoin();
        SynchronizationFlowManagerImpl.instance = null;
        System.clearProperty("ido.watch.mac");
        if (servers != null) {
            servers.stop();
        }
        newBleScan();
    }

    /** The BLE scan's managers keep the application and adapter they were made with: a new process makes its own. */
    private static void newBleScan() {
        // The names are the managers' private static fields reached by reflection, so they must
        // match exactly; ReflectionHelpers throws at run time for a field that does not exist.
        ReflectionHelpers.setStaticField(JsonProtocolBusinessDeviceManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(HardwareConnectionManager.class, "instanceHardwareConnectionManager", null);
        ReflectionHelpers.setStaticField(BLEConnector.class, "instance", null);
    }

    /**
     * Answers what the pairing asks the servers: the identity, the model's firmware list, the
     * device registered for the account and the goals of the quick settings.
     */
    private void startServers() throws Exception {
        // The dispatcher routes by encoded path, adding a method check only on the device and goal
        // endpoints; any path not matched below gets a 404.
        servers = LocalServers.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The identity answer has the same subject, ldid-1, as the account signedIn
                // stores, so the fetched identity matches the stored profile.
                if (path.equals("/connect/identity")) {
                    return new MockResponse().setBody("{\"sub\":\"ldid-1\",\"claims\":{\"birthdate\":\"1990-04-17\",\"gender\":\"MALE\",\"given_name\":\"Ana\"}}");
                } else if (path.endsWith("/v2/firmware")) {
                    // the firmware listed for the CW500 M's model, the one the watch runs
                    return new MockResponse().setBody("178".equals(request.getRequestUrl().queryParameter("model"))
                            ? "{\"hydra:member\":[{\"id\":7,\"version\":\"1\",\"isLastFirmware\":true,\"active\":true,"
                            + "\"model\":\"/v2/device_models/178\"}],\"hydra:totalItems\":1,\"hydra:view\":{}}"
                            : "{\"hydra:member\":[],\"hydra:totalItems\":0,\"hydra:view\":{}}");
                } else if (path.endsWith("/v2/user_devices") && "POST".equals(request.getMethod())) {
                    // The body can be read only once, so it is kept here for both the record and
                    // the echo.
                    String device = request.getBody().readUtf8();
                    registered.add(device);
                    // Echoes the posted device with an id inserted as its first field. For
                    // example, a body opening with the serial field comes back opening with
                    // "id":"dev-1" followed by the serial field; replaceFirst touches only the
                    // first brace.
                    return new MockResponse().setBody(device.replaceFirst("\\{", "{\"id\":\"dev-1\","));
                } else if (path.endsWith("/v2/user_measure_goals") && "GET".equals(request.getMethod())) {
                    // The GET for the account's existing goals answers an empty collection.
                    return new MockResponse().setBody("{\"hydra:member\":[],\"hydra:totalItems\":0,\"hydra:view\":{}}");
                } else if (path.contains("/v2/user_measure_goals")) {
                    // Any other request on the goals path, whatever its method, is answered with
                    // its own body.
                    return new MockResponse().setBody(request.getBody().readUtf8());
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /** Signed in (tokens valid an hour), the account's profile and measures stored, as after the login. */
    private void signedIn() {
        // A randomly named Realm per call keeps each test's stored user, devices and measures
        // apart from other tests in the same JVM.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The account id, the profile id and the measures' ldid all use ldid-1, the subject the
        // identity endpoint returns, so lookups by account find them.
        new AccountProvider(application).setAccountId("ldid-1");
        DatabaseUserInfo profile = new DatabaseUserInfo();
        profile.setId("ldid-1");
        new DatabaseUserManager().saveUserInfo(profile);
        UserMeasures measures = new UserMeasures();
        measures.setLdid("ldid-1");
        new DatabaseUserManager().saveUserMeasures(measures);
        SharedSteps.signedIn(application);
    }

    @Test
    public void aCw500IsPairedFromTheProductChoiceToThePairingEnd() throws Exception {
        // The watch's name and address are handed over through system properties, and tearDown
        // clears both.
        System.setProperty("ido.watch.name", "ID207");
        System.setProperty("ido.watch.mac", MAC);
        // One sync flow per process (the pairing waits for it to be idle): this test's application gets its own
        SynchronizationFlowManagerImpl.instance = null;
        startServers();
        // the Application is created once the servers run, as the start command does
        application = RuntimeEnvironment.getApplication();
        signedIn();
        // Bluetooth is reported on, so the scan that the tutorial starts as it opens can run.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FirmwareServiceBinding.answerWithTheService();

        // the product choice as the setup opens it; the host hands each result to the screen that asked for it
        Host host = new Host(application);
        // The product choice is the first activity started; the host keeps every activity it
        // starts in order in started.
        host.start(new Intent(application, PairingSelectProductActivity.class));
        // Waits up to 5 s for the product choice to be the activity shown and returns it.
        Activity products = host.follow(activity -> activity instanceof PairingSelectProductActivity, 5_000);
        // The row is found by its tag, the model's enum name, anywhere under the decor view; its
        // text must be the CW500 M family title.
        View cw500m = tagged(products.getWindow().getDecorView(), "CW500M");
        assertEquals(products.getString(R.string.scan_family_cw500m_title), text(cw500m));
        cw500m.performClick();

        // The tutorial scans as it opens: the watch found opens the pairing screen with it, which
        // asks for the location permission before connecting (the user allows it)
        PairingActivity pairing = (PairingActivity) host.follow(activity -> activity instanceof PairingActivity, 10_000);
        // started lists activities in start order: index 0 is the product choice and index 1 the
        // tutorial that opened before the pairing screen.
        Activity tutorial = host.started.get(1);
        assertEquals(PairingTutorialActivity.class, tutorial.getClass());
        // its instructions name the watch picked
        assertTrue(text(tutorial.findViewById(R.id.tutorial_message)).startsWith("On your CW500 M,"));
        View start = pairing.findViewById(R.id.button_start);
        // The predicate ignores the activity and only polls the start button, for up to 30 s; the
        // assertions that follow then need the button visible and the registration done.
        host.follow(activity -> start.getVisibility() == View.VISIBLE, 30_000);
        assertEquals(View.VISIBLE, start.getVisibility());
        // Exactly one registration POST; a second would mean the device was registered twice.
        assertEquals(1, registered.size());
        assertTrue(registered.get(0), registered.get(0).contains("\"serial\":\"" + MAC + "\""));
        // with the model the watch reports and its firmware listed for that model
        assertTrue(registered.get(0), registered.get(0).contains("\"model\":\"/v2/device_models/178\"")
                && registered.get(0).contains("\"firmware\":\"/v2/firmwares/7\""));
        start.performClick();

        // Quick settings: right wrist, 10400 steps, music left on, the weather forecast off
        Activity quickSettings = host.follow(activity -> activity instanceof QuickSettingsActivity, 10_000);
        // The right wrist, which is read back from the watch at the end as HAND_MODE_RIGHT.
        quickSettings.findViewById(R.id.toggle_wrist_right).performClick();
        boolean weatherOffered = false;
        // Walks the quick-settings steps one Next per pass, at most 8 times, stopping as soon as
        // another activity is shown. Each pass fills whichever field of the current step is on
        // screen.
        for (int step = 0; step < 8 && host.showing() == quickSettings; step++) {
            TextView steps = quickSettings.findViewById(R.id.ti_goals_steps_value);
            // isShown keeps the step count from being written while its step is hidden; 10400 is
            // read back below as the watch's step goal.
            if (steps != null && steps.isShown()) {
                steps.setText("10400");
            }
            // the weather step, offered since the location was allowed at the pairing: the forecast turned off
            View forecast = quickSettings.findViewById(R.id.weather_forecast_enable_switch);
            // Seeing the forecast switch is recorded, because the test asserts that the weather
            // step was offered at least once.
            if (forecast != null && forecast.isShown()) {
                weatherOffered = true;
                SharedSteps.tap(forecast.findViewById(R.id.switch_button));
            }
            quickSettings.findViewById(R.id.button_setup_next).performClick();
            // Waits up to 1 s after each Next, ending early once the quick settings are no longer
            // the shown activity.
            host.follow(activity -> activity != quickSettings, 1_000);
        }
        // The settings of the quick settings are written to the watch (its done popup shows), then
        // the pairing, given that screen's result, ends on its finished screen
        PairingFinishedActivity finished = (PairingFinishedActivity) host.follow(activity -> activity instanceof PairingFinishedActivity, 30_000);
        assertTrue(weatherOffered);
        // The finished screen carries the model under the same extra key the scan screens use, and
        // it must be CW500M.
        assertEquals(ConfigDeviceModel.CW500M, finished.getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL"));
        finished.findViewById(R.id.btn_skip_tutorials).performClick();
        Activity home = host.follow(activity -> activity instanceof HomeTabHolderActivity, 30_000);
        assertTrue(String.valueOf(home), home instanceof HomeTabHolderActivity);
        // The query is subscribed first, and its value arrives once the main looper is idled on
        // the next line.
        TestObserver<UserDeviceSdk2> stored = new DatabaseDeviceManager().getDeviceSdk("ldid-1").test();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored device keeps the model as its enum name.
        assertEquals(ConfigDeviceModel.CW500M.name(), stored.values().get(0).fetchAppModel());
        // The watch holds the quick settings
        assertEquals(HandWearMode.HAND_MODE_RIGHT, LocalDataManager.getHandWearMode().hand);
        assertEquals(10400, LocalDataManager.getGoal().sport_step);
        assertTrue(LocalDataManager.getMusicSwitch());
    }

    @Test
    public void theScale700IsSearchedFromTheProductChoiceAndNoneInReachEndsOnItsFailureScreen() throws Exception {
        // Same set-up as the watch test, without the watch properties. The BLE managers are reset
        // once more after the adapter is enabled, so the scan builds them with this application
        // and adapter.
        startServers();
        application = RuntimeEnvironment.getApplication();
        signedIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        newBleScan();
        // the phone holds what a Bluetooth connection needs, allowed at an earlier pairing
        shadowOf(application).grantPermissions(PermissionsUtils.getBluetoothPermissions().toArray(new String[0]));

        // the product choice: the Scale 700, below the watches, opens its warning, then its tutorial
        Host host = new Host(application);
        host.start(new Intent(application, PairingSelectProductActivity.class));
        Activity products = host.follow(activity -> activity instanceof PairingSelectProductActivity, 5_000);
        View scale = tagged(products.getWindow().getDecorView(), "SCALE700");
        // The scale row lies below the watches; with immediate set to true, its parents scroll at
        // once so the row is on screen for the tap.
        scale.requestRectangleOnScreen(new Rect(0, 0, scale.getWidth(), scale.getHeight()), true);
        SharedSteps.tap(scale);
        Activity warning = host.follow(activity -> activity instanceof ScaleWarningScreenActivity, 5_000);
        // On the warning screen, the first button goes on to the tutorial.
        SharedSteps.tap(warning.findViewById(R.id.first_button));
        Activity tutorial = host.follow(activity -> activity instanceof PairingTutorialActivity, 5_000);

        // Next searches for the scale, and Next tapped again 3 s later searches anew in its place; none in
        // reach, the search ends at the scale's limit (45 s) on its failure screen, one only
        SharedSteps.tap(tutorial.findViewById(R.id.next_step_button));
        // A predicate that never holds turns follow into a plain 3 s wait before the second tap.
        host.follow(activity -> false, 3_000);
        SharedSteps.tap(tutorial.findViewById(R.id.next_step_button));
        // Up to 60 s, which is above the 45 s search limit, so the failure screen has time to
        // appear.
        Activity failure = host.follow(activity -> activity instanceof FailurePairingImplActivity, 60_000);
        assertTrue(String.valueOf(failure), failure instanceof FailurePairingImplActivity);
        // The failure screen's error code must end in GEN_104.
        assertTrue(text(failure.findViewById(R.id.failure_error_code)).endsWith("GEN_104"));
        // Waits 5 s more so that a second failure screen, from the first search still running,
        // would have time to appear; the count must then be one.
        host.follow(activity -> false, 5_000);
        assertEquals(1, host.started.stream().filter(activity -> activity instanceof FailurePairingImplActivity).count());
        // "Try again" goes back to the tutorial
        SharedSteps.tap(failure.findViewById(R.id.failure_button_try_again));
        // The tutorial shown again is the very same instance, so it stayed under the failure
        // screen rather than being started anew.
        assertSame(tutorial, host.follow(activity -> activity == tutorial, 5_000));
    }

    /**
     * Depth-first search starting with the view itself, then each child in order; it returns the
     * first match or null. String.valueOf turns a missing tag into "null", so an untagged view
     * never matches a real tag.
     */
    private static View tagged(View view, String tag) {
        if (tag.equals(String.valueOf(view.getTag()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tagged(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view) {
        // Joins every text that SharedSteps finds under the view with single spaces and trims the
        // ends, so assertions can compare a whole row as one string.
        return String.join(" ", SharedSteps.texts(view)).trim();
    }
}

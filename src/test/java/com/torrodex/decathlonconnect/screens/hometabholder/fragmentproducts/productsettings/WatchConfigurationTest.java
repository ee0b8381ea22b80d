/*
 * Runs the watch configuration flow end to end under Robolectric, starting from a CW500M (or a
 * CW900 HR GPS 2) stored in a fresh Realm. pairedWatch also sets the ido.watch.name and
 * ido.watch.mac system properties and connects the device through the app's SdkManager. The
 * product page then leads through ProductSettingsConnectionActivity and ProductSettingsReadyPopup
 * to ProductSettingsConfigurationActivity. next() is the shared step: it pumps the main looper
 * until a screen is started, then builds that screen, so each flow is checked one screen at a
 * time. Other tests cover the out-of-reach failure, the menstrual page for a female profile, and
 * the EPO file upgrade that ends on the success screen.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.component.data.member.model.IdentityResponse;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.firmware.fastfixAvailable.FastFixUpdateAvailableActivity;
import com.torrodex.decathlonconnect.screens.firmware.update.success.FirmwareUpgradeSuccess;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.ProductSettingsConfigurationActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual.MenstrualReminderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.successfailure.ProductSettingsReadyPopup;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailureConnectDeviceActivity;

import dec.geo.sdk.utils.permissions.PermissionsUtils;
import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.device.thirdParty.IDOBusinessDeviceManager;
import dec.geo.sdk.businesslayer.veryfit.IDOBusinessCommandManager;
import dec.geo.sdk.hardwarelayer.veryfit.IDOHardwareConnectionManager;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.UUID;

import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import serverstandin.ServerStandIns;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.DeviceEntityMapper;
import unnamed.NumberPickerBottomSheet;
import unnamed.ScreenInjector;
import unnamed.SdkManager;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.UserInfoMapper;

/**
 * The product page's "Configure" for the account's CW500 M: the settings are read from the watch
 * and the hub shows them; a step goal picked there and saved is written to the watch, and the next
 * "Configure" reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchConfigurationTest {

    /**
     * The same address is stored on the device and set as the ido.watch.mac property, so both
     * describe one watch.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    /**
     * Only the EPO test starts servers; teardown stops them when this is non-null.
     */
    private ServerStandIns servers;

    @After
    public void forgetTheWatch() throws java.io.IOException {
        // System properties are process-wide, so the values set by pairedWatch are cleared to keep
        // them out of later tests.
        System.clearProperty("ido.watch.name");
        System.clearProperty("ido.watch.mac");
        SynchronizationFlowManagerImpl.instance = null;
        if (servers != null) {
            servers.stop();
        }
    }

    /** Runs the main looper until the screen started next shows, and shows it. */
    private static Activity next() throws InterruptedException {
        // Polls the application's started-activity queue up to 200 times at 50 ms (about 10 s). If
        // nothing starts, next stays null and the getComponent call below fails the test.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        try {
            // The started class is loaded by name and built with the captured intent, so the
            // screen gets the same extras the app passed. setup takes it through create, start and
            // resume.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            // A missing class is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    /** "Configure" on the product page, through the reading of the watch and its ready popup, to the hub. */
    private static ProductSettingsConfigurationActivity configure(Activity page) throws InterruptedException {
        // The row as the user taps it: the whole width of its title
        View row = page.findViewById(R.id.home_product_settings_configuration_button).findViewById(R.id.root_layout);
        // The click is made only on a row that is shown and laid out with a nonzero size, as a
        // user could reach it.
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        row.performClick();
        // The connection screen comes first and reads the watch once built. The ready popup
        // follows only when the reading succeeds.
        Activity reading = next();
        assertTrue(reading instanceof ProductSettingsConnectionActivity);
        Activity ready = next();
        // The message names the screen that came instead, when it isn't the popup.
        assertTrue(String.valueOf(ready), ready instanceof ProductSettingsReadyPopup);
        ready.findViewById(R.id.success_popup_continue).performClick();
        // The popup's continue starts the hub, which next() builds and returns.
        return (ProductSettingsConfigurationActivity) next();
    }

    private static String value(Activity hub, int row) {
        // Reads the value text inside one of the hub's expandable button rows, found by the row's
        // id.
        return ((TextView) hub.findViewById(row).findViewById(R.id.textview_dkct_button_expendable_value)).getText().toString();
    }

    /** The account's watch (a CW500 M unless given) stored on the phone, as after its pairing. */
    private static UserDeviceSdk storedWatch() {
        return storedWatch(ConfigDeviceModel.CW500M, "CW500M");
    }

    private static UserDeviceSdk storedWatch(ConfigDeviceModel model, String category) {
        // One sync flow per process (reading the settings waits for it to be idle): this test's application gets its own
        SynchronizationFlowManagerImpl.instance = null;
        // A random database name gives each call an empty Realm.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        // A profile with the account's id is saved so that the screens reading user info find one.
        // The menstrual test later merges an identity into this record.
        DatabaseUserInfo profile = new DatabaseUserInfo();
        profile.setId("ldid-1");
        new DatabaseUserManager().saveUserInfo(profile);
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(model);
        // The app category comes from the model, while the SDK category string is passed
        // separately, for example CW900GPS2 with "CW900B".
        device.setAppCategory(model.getCategory());
        device.setSdkCategoryEnumAsString(category);
        device.setSdkConnectivityEnumAsString("BLE");
        device.setSdkMacAddress(MAC);
        // test() subscribes so the save runs, and the idle then runs any work it posted to the
        // main looper.
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(device), true).test();
        shadowOf(Looper.getMainLooper()).idle();
        FirmwareServiceBinding.answerWithTheService();
        return device;
    }

    /** The watch's product page (without the battery help page that the home screen's intent asks for first). */
    private static FragmentActivity productPage(UserDeviceSdk device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeProductSettingsActivity.class)
                .putExtra("EXTRA_USERDEVICESDK_PRODUCTSETTINGS", device);
        FragmentActivity page = Robolectric.buildActivity(HomeProductSettingsActivity.class, intent).setup().get();
        // Runs the work the page posted during setup before the caller uses its views.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The account's CW500 M within reach, which its pairing gave the user's profile, worn on the right wrist. */
    private static UserDeviceSdk pairedWatch() throws InterruptedException {
        return pairedWatch("ID207", ConfigDeviceModel.CW500M, "CW500M");
    }

    private static UserDeviceSdk pairedWatch(String scanName, ConfigDeviceModel model, String category) throws InterruptedException {
        // Set before connecting. The name differs per model: "ID207" for the CW500M, "CW900 HR 2"
        // for the CW900 GPS 2.
        System.setProperty("ido.watch.name", scanName);
        System.setProperty("ido.watch.mac", MAC);
        // what a Bluetooth connection needs, granted when the watch was paired
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.getBluetoothPermissions().toArray(new String[0]));
        UserDeviceSdk device = storedWatch(model, category);
        SdkManager sdk = ((DecathlonConnectApplication) RuntimeEnvironment.getApplication()).getAppComponent().getAccountService();
        UserSettingsGeneric user = new UserSettingsGeneric(true, 36, 180, 75, true);
        user.setBirthDateInMillis(640310400000L);
        // Connects, then writes the user settings in one chain. The profile written here is what
        // the hub later reads from the watch, such as the right wrist checked in the first test.
        TestObserver<Void> paired = sdk.connect(device).flatMapCompletable(watch -> sdk.setUserSettings(watch, user)).test();
        // Polls up to 200 times at 20 ms until the chain completes. An error or a timeout only
        // ends the loop, and the outcome then shows in the later steps.
        for (int i = 0; i < 200 && paired.completions() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return device;
    }

    @Test
    public void theHubShowsTheWatchsSettingsAndAStepGoalSavedThereIsReadBack() throws Exception {
        UserDeviceSdk device = pairedWatch();
        FragmentActivity page = productPage(device);
        ProductSettingsConfigurationActivity hub = configure(page);

        assertEquals(hub.getString(R.string.personal_select_one_wrist_right), value(hub, R.id.goToWrist));
        // The row reads like the picker's displayed goal followed by a space and more text; the
        // check below relies on that prefix.
        String stepGoal = value(hub, R.id.goToStepGoal);
        hub.findViewById(R.id.goToStepGoal).findViewById(R.id.constraintlayout_dkct_button_expendable).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NumberPickerBottomSheet sheet = (NumberPickerBottomSheet) hub.getSupportFragmentManager()
                .findFragmentByTag(ProductSettingsConfigurationActivity.TAG + ".StepGoalsPickerDialog");
        String[] goals = sheet.getBinding().picker.getDisplayedValues();
        assertTrue(stepGoal, stepGoal.startsWith(goals[sheet.getBinding().picker.getValue()] + " "));
        // Moves the picker 30 positions past the current one, for example from index 40 to 70;
        // goals[picked] is the value expected after saving.
        int picked = sheet.getBinding().picker.getValue() + 30;
        sheet.getBinding().picker.setValue(picked);
        sheet.getBinding().confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving the hub after a change shows the save dialog, which is looked up by its tag
        // below.
        hub.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment save = (DialogFragment) hub.getSupportFragmentManager()
                .findFragmentByTag(ProductSettingsConfigurationActivity.TAG + ".SaveProductSettingsDialog");
        ((AlertDialog) save.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving goes through ProductSettingsConnectionActivity again, this time to write the
        // settings.
        Activity saving = next();
        assertTrue(saving instanceof ProductSettingsConnectionActivity);
        // Advances the looper's clock by 100 ms per round, for up to 100 rounds, so the saving
        // screen's delayed posts run until it finishes.
        for (int i = 0; i < 100 && !saving.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(saving.isFinishing());

        // The same product page is used again, so this second "Configure" reads the settings from
        // the watch afresh; its step goal must now start with goals[picked].
        ProductSettingsConfigurationActivity again = configure(page);
        assertTrue(value(again, R.id.goToStepGoal), value(again, R.id.goToStepGoal).startsWith(goals[picked] + " "));
    }

    /**
     * A woman's hub (her identity, as the identity service answers it, kept on the phone as the login
     * keeps it) shows the menstrual cycle row, and its page opens on a watch where no cycle was written.
     */
    @Test
    public void aWomansHubOpensTheMenstrualCyclePage() throws Exception {
        UserDeviceSdk device = pairedWatch();
        DatabaseUserManager users = new DatabaseUserManager();
        // The identity JSON is decoded with the class's own serializer, in the same form the login
        // receives.
        IdentityResponse identity = Json.Default.decodeFromString(IdentityResponse.Companion.serializer(),
                "{\"sub\":\"ldid-1\",\"claims\":{\"given_name\":\"Ana\",\"gender\":\"FEMALE\"}}");
        // Merges the identity into the profile saved for ldid-1 in storedWatch.
        users.saveUserInfo(UserInfoMapper.INSTANCE.update(users.getUserInfo("ldid-1"), identity));

        ProductSettingsConfigurationActivity hub = configure(productPage(device));
        View row = hub.findViewById(R.id.goToMenstrual);
        // Asks for the whole row to be brought on screen, with immediate set to true, before its
        // texts are checked and it is tapped.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedSteps.texts(row).contains(hub.getString(R.string.settings_section_menstrual)));
        SharedSteps.tap(row);

        Activity page = next();
        assertEquals(MenstrualReminderActivity.class, page.getClass());
        assertTrue(SharedSteps.texts(page.findViewById(R.id.menstrual_switch)).contains(page.getString(R.string.settings_section_menstrual)));
    }

    /** With the watch out of reach, "Configure" tells that the connection failed instead of waiting for it. */
    @Test
    public void withTheWatchOutOfReachConfigureTellsTheConnectionFailed() throws Exception {
        // Only storedWatch is used: no scan properties are set and nothing is connected.
        FragmentActivity page = productPage(storedWatch());

        page.findViewById(R.id.home_product_settings_configuration_button).findViewById(R.id.root_layout).performClick();
        assertTrue(next() instanceof ProductSettingsConnectionActivity);
        // The second screen started is the failure screen rather than the ready popup.
        Activity failure = next();

        assertEquals(FailureConnectDeviceActivity.class, failure.getClass());
        assertTrue(SharedSteps.texts(failure.getWindow().getDecorView())
                .contains(failure.getString(R.string.home_product_settings_configuration_connection_error)));
    }

    /**
     * The fast fix of a CW 900 HR GPS 2 (its EPO files served from the run's folder): the product
     * page's fast fix row, then "update" on its page; the files are downloaded and sent to the watch,
     * whose GPS data is then up to date, and the success screen tells that the fast fix was done.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void theFastFixSendsTheEpoFilesToTheWatchAndEndsOnSuccess() throws Exception {
        // Serves the files of the test resources' agps folder; the other three arguments are left
        // null.
        servers = ServerStandIns.start(null, null, null, new File("src/test/resources/standin/agps"));
        // the watch SDK's managers keep the folders of the first application of this JVM: this one makes its own
        for (Class<?> manager : new Class<?>[]{IDOHardwareConnectionManager.class, IDOBusinessDeviceManager.class, IDOBusinessCommandManager.class}) {
            // This runs before pairedWatch, so the connection made there already uses managers
            // created for this application.
            ReflectionHelpers.setStaticField(manager, "mInstance", null);
        }
        // The CW900GPS2 is stored with the SDK category "CW900B" and connected under the scan name
        // "CW900 HR 2".
        UserDeviceSdk device = pairedWatch("CW900 HR 2", ConfigDeviceModel.CW900GPS2, "CW900B");
        FragmentActivity page = productPage(device);

        SharedSteps.tap(page.findViewById(R.id.home_product_settings_upgrade_button));
        Activity offer = next();
        assertEquals(FastFixUpdateAvailableActivity.class, offer.getClass());
        SharedSteps.tap(offer.findViewById(R.id.fastfix_update_button));
        Intent upgrade;
        // Started services without extras are skipped. If the queue empties first, upgrade is null
        // and the loop condition throws.
        do {
            upgrade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (upgrade.getExtras() == null);
        // The service is built by hand from the captured intent; its start command is then called
        // with flags 0 and start id 1.
        Robolectric.buildService(FirmwareUpgradeService.class, upgrade).create().startCommand(0, 1);
        // Polls up to 600 times at 50 ms. peek leaves the started intent in the queue for next()
        // to take and build.
        for (int i = 0; i < 600 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Activity success = next();

        assertEquals(FirmwareUpgradeSuccess.class, success.getClass());
        assertTrue(SharedSteps.texts(success.getWindow().getDecorView()).contains(success.getString(R.string.fastfix_update_state_success)));
        ScreenInjector app = ((DecathlonConnectApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        // Connects again and reads the device state, to check that the sent files reached the
        // watch.
        TestObserver<DeviceState> watch = app.getAccountService().connect(device)
                .flatMap(connected -> app.getGeonauteSdkManager().getDeviceState(connected)).test();
        // Stops on the first value or error; after an error, values().get(0) throws.
        for (int i = 0; i < 200 && watch.valueCount() + watch.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(watch.values().get(0).isGpsUpToDate());
    }
}

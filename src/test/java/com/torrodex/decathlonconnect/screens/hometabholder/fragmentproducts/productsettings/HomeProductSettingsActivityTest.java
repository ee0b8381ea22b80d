/*
 * Opens the product settings activity for a CW500M saved in a fresh Realm under account ldid-1,
 * then checks what the page shows and does. The checks cover the rows for firmware 1.2 and serial
 * SN-42, the firmware update dialogs that end in a started FirmwareUpgradeService, and the
 * delete-after-transfer switch kept with the stored device. openProductPage installs Rx scheduler
 * hooks around the save and the screen's creation, and tearDown resets them. tearDown also stops
 * the local servers and Koin, but only when a test started them. The dialog helpers find the
 * resumed DialogFragment and click in it, idling the main looper around each click so the dialog's
 * transactions and listeners run.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torrodex.decathlonconnect.LocalServers;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DeviceEntityMapper;
import unnamed.UserDeviceSdk2;

@RunWith(RobolectricTestRunner.class)
public class HomeProductSettingsActivityTest {

    /**
     * Only the firmware test assigns this; tearDown checks it for null to know whether servers and
     * Koin must be stopped.
     */
    private LocalServers servers;

    @After
    public void tearDown() throws Exception {
        // Resetting both plugin hooks keeps one test's trampoline schedulers from leaking into the
        // next test in the same JVM.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        if (servers != null) {
            servers.stop();
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /** The product page of the account's favourite watch (firmware 1.2, a newer one known). */
    private static FragmentActivity openProductPage() {
        // The main-thread scheduler runs inline only while the device is saved. The hook is reset
        // right after the save, so the screen's own main-thread work goes through the looper
        // again.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        // A random database name makes each test start from an empty Realm.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        device.setDeviceSerialNumber("SN-42");
        device.setDeviceFirmwareVersion("1.2");
        device.setDeviceIsLastFirmware(false);
        device.setDeviceModel(178);
        // The mapper turns the UserDeviceSdk into its database form. blockingAwait makes the save
        // finish before the screen, built below, reads it.
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(device), true).blockingAwait();
        RxAndroidPlugins.reset();
        // IO work runs on the calling thread, so the screen's database and network reads complete
        // within the looper idles the tests perform.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        FirmwareServiceBinding.answerWithTheService();

        // The same object that was stored is passed as the extra, so the intent and the database
        // describe one device.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeProductSettingsActivity.class)
                .putExtra("EXTRA_USERDEVICESDK_PRODUCTSETTINGS", device);
        FragmentActivity page = Robolectric.buildActivity(HomeProductSettingsActivity.class, intent).setup().get();
        // Runs the work the activity posted during setup before the caller asserts on its views.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static void clickInDialog(FragmentActivity page, int buttonId) {
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up after the first idle, because its fragment is resumed only once
        // the pending transaction has run.
        shownDialog(page).requireView().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first DialogFragment that is resumed. When there is none it throws an
     * AssertionError, so a missing dialog fails the test instead of yielding null.
     */
    private static DialogFragment shownDialog(FragmentActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isResumed()) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /** The product page of the favourite watch shows its firmware and serial, its settings and update rows, and a locked favourite switch. */
    @Test
    public void productPageShowsTheRowsOfTheDevice() {
        FragmentActivity page = openProductPage();

        // The subtitle and description must contain the firmware version and the serial number set
        // in openProductPage.
        assertTrue(((TextView) page.findViewById(R.id.home_product_settings_subtitle)).getText().toString().contains("1.2"));
        assertTrue(((TextView) page.findViewById(R.id.home_product_settings_description)).getText().toString().contains("SN-42"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.home_product_settings_configuration_group).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.home_product_settings_firmware_group).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.home_product_settings_main_device_group).getVisibility());
        SettingsButtonSwitch favourite = page.findViewById(R.id.home_product_settings_main_switch);
        assertTrue(favourite.binding.switchButton.isChecked());
        assertFalse(favourite.isEnabled());
    }

    /**
     * The firmware row opens the update dialog, which names the newer firmware the backend lists
     * for the watch's model; "update" and the recommendation's "update" start the firmware upgrade.
     */
    @Test
    public void firmwareUpdateDialogsStartTheUpgrade() throws Exception {
        // The dispatcher answers the firmware list request for model 178, the model set on the
        // device, with versions 1.2 and 1.3, where only 1.3 is marked as the last firmware. Every
        // other request gets an empty collection.
        servers = LocalServers.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().contains("/v2/firmware") && "178".equals(request.getRequestUrl().queryParameter("model"))
                        ? "{\"hydra:member\":[{\"id\":7,\"version\":\"1.2\",\"isLastFirmware\":false},{\"id\":8,\"version\":\"1.3\",\"isLastFirmware\":true}],"
                        + "\"hydra:totalItems\":2,\"hydra:view\":{}}"
                        : "{\"hydra:member\":[],\"hydra:totalItems\":0,\"hydra:view\":{}}");
            }
        });
        SharedSteps.signedIn(RuntimeEnvironment.getApplication());
        FragmentActivity page = openProductPage();

        page.findViewById(R.id.home_product_settings_firmware_group).performClick();
        TextView offer = null;
        // The firmware list comes from the server asynchronously, so this polls up to 100 times,
        // 50 ms apart, until the dialog's description names 1.3. If no dialog is resumed,
        // shownDialog throws and the test fails at once.
        for (int i = 0; i < 100 && (offer == null || !offer.getText().toString().contains("(1.3)")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            offer = shownDialog(page).requireView().findViewById(R.id.fw_update_available_description);
            Thread.sleep(50);
        }
        assertEquals("A new firmware (1.3) is available for your CW500 M.", offer.getText().toString());
        // The first click accepts the update offer; the second confirms the step dialog that it
        // opens.
        clickInDialog(page, R.id.fw_update_available_positive_button);
        clickInDialog(page, R.id.firmware_update_step_positive);

        Intent service;
        // Started services without extras are skipped, and the first one with extras is taken as
        // the upgrade request. If the queue runs out first, service is null and the next line
        // fails.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && service.getExtras() == null);
        assertEquals(FirmwareUpgradeService.class.getName(), service.getComponent().getClassName());
        // The upgrade type travels as a Serializable extra and must be the firmware kind.
        assertEquals(FirmwareUpgradeService.UpgradeType.FIRMWARE, service.getSerializableExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE"));
    }

    /** The "delete the activities after transfer" switch is kept with the device on the phone. */
    @Test
    public void deleteAfterTransferSwitchIsKeptWithTheDevice() {
        FragmentActivity page = openProductPage();

        SettingsButtonSwitch deleteAfterTransfer = page.findViewById(R.id.home_product_settings_notification_switch);
        // Checking the switch stores the choice; the idle lets that save run before the database
        // is read back.
        deleteAfterTransfer.binding.switchButton.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the stored device of ldid-1 back through the database manager, then maps it to the
        // SDK form to check the flag.
        TestObserver<UserDeviceSdk2> stored = new DatabaseDeviceManager().getDeviceSdk("ldid-1").test();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DeviceEntityMapper.COMPANION.toSdk(stored.values().get(0)).isChooseDeleteDataAfterTransfert());
    }
}

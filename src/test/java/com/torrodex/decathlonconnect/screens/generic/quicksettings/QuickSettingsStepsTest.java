/*
 * Checks the quick settings flow in two ways: the view model's step list for each device model and
 * location permission, and its moves between steps. Through the activity, it also checks that the
 * wrist chosen on the first step reaches the device stored in Realm. A second setup call rebuilds
 * the list: without location the weather step drops and the current step becomes the new last one.
 * The wrist test saves the device into a fresh, randomly named Realm under a stored account id,
 * then runs the activity on the real main looper.
 */
package com.torrodex.decathlonconnect.screens.generic.quicksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.factories.QuickSettingsFlowFactory.SCREEN;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserDevicesList;
import unnamed.DeviceEntityMapper;
import unnamed.QuickSettingsViewModel;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsStepsTest {

    /** After pairing a CW500 the quick settings walk its steps in order; back stops at the first. */
    @Test
    public void watchStepsInOrderWithoutWeatherWhenNoLocation() {
        QuickSettingsViewModel viewModel = new QuickSettingsViewModel();
        // true means location is available, so WEATHER is included as the fifth step.
        viewModel.setup(ConfigDeviceModel.CW500M, true);
        assertEquals(Arrays.asList(SCREEN.WRIST, SCREEN.GOALS, SCREEN.NOTIFICATIONS, SCREEN.MUSIC, SCREEN.WEATHER),
                viewModel.screens());

        // previousScreen on the first step stays on WRIST.
        viewModel.previousScreen();
        assertEquals(SCREEN.WRIST, viewModel.currentScreen());
        // Four moves: WRIST → GOALS → NOTIFICATIONS → MUSIC → WEATHER; isLastScreen holds false
        // before each move.
        for (int i = 0; i < 4; i++) {
            assertFalse(viewModel.isLastScreen());
            viewModel.nextScreen();
        }
        assertEquals(SCREEN.WEATHER, viewModel.currentScreen());
        assertTrue(viewModel.isLastScreen());

        // The location permission withdrawn on resume: the weather step goes, the flow stays on its last step.
        viewModel.setup(ConfigDeviceModel.CW500M, false);
        assertEquals(Arrays.asList(SCREEN.WRIST, SCREEN.GOALS, SCREEN.NOTIFICATIONS, SCREEN.MUSIC), viewModel.screens());
        assertEquals(SCREEN.MUSIC, viewModel.currentScreen());
    }

    /** A device without quick settings gets no step, so the screen closes at once. */
    @Test
    public void deviceWithoutQuickSettingsHasNoStep() {
        QuickSettingsViewModel viewModel = new QuickSettingsViewModel();
        // BC100 yields an empty list, which is what closes the screen.
        viewModel.setup(ConfigDeviceModel.BC100, true);
        assertTrue(viewModel.screens().isEmpty());
    }

    @After
    public void tearDown() {
        // Resets the main thread handler the wrist test sets, even if that test failed before its
        // own reset.
        RxAndroidPlugins.reset();
    }

    /** The quick settings' wrist step: the wrist picked on the first step is stored with the paired device. */
    @Test
    public void theWristPickedIsStoredWithTheDevice() {
        // Trampoline only while the device is saved, so the save's main-thread steps run at once
        // and blockingAwait returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        // A random name gives every run an empty database.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // This id must match the ldid the device is saved under and the userLdid queried at the
        // end.
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        // Starting at wrist 0 means a stored 1 can only come from the click.
        device.setWrist(0);
        DatabaseDeviceManager devices = new DatabaseDeviceManager();
        devices.saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(device), true).blockingAwait();
        // From here the store's reads report back on the main looper, as on the phone.
        RxAndroidPlugins.reset();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickSettingsActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.CW500M)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device);
        QuickSettingsActivity activity = Robolectric.buildActivity(QuickSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.toggle_wrist_right).performClick();
        // Next stores the device with the picked wrist and moves the flow on to GOALS.
        activity.getBinding().buttonSetupNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The account's device list is queried by userLdid, and peekFirst takes its first device,
        // whose wrist must now be 1.
        assertEquals(1, Realm.getDefaultInstance().where(DatabaseUserDevicesList.class)
                .equalTo("userLdid", "ldid-1").findFirst().peekFirst().loadWrist());
        assertEquals(SCREEN.GOALS, activity.getViewModel().currentScreen());
    }
}

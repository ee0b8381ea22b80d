/*
 * Seeds a fresh Realm with three devices for one account. Each device is stored twice: once with a
 * favourite flag, once as a physical device with a serial and a last connection time. Removal is
 * then run through the activity's view model, and the database is read back. The main-thread
 * scheduler is swapped for trampoline only around the test's own blocking database calls, and it
 * is reset after each test.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserDevice;
import unnamed.DeviceEntityMapper;
import unnamed.UserDeviceSdk2;

@RunWith(RobolectricTestRunner.class)
public class DeviceRemoveActivityTest {

    private final DatabaseDeviceManager devices = new DatabaseDeviceManager();

    @After
    public void tearDown() {
        // Runs even when an assertion fails mid-test. The test sets the handler a second time and
        // does not reset it afterwards itself.
        RxAndroidPlugins.reset();
    }

    /**
     * The serial also forms the end of the MAC and the id of the linked physical device, so the
     * three devices differ in all three. Each blockingAwait finishes its save before the next
     * starts.
     */
    private UserDeviceSdk pair(ConfigDeviceModel model, String sdkCategory, String serial, String lastConnectedAt, boolean favourite) {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(model);
        device.setSdkCategoryEnumAsString(sdkCategory);
        device.setSdkConnectivityEnumAsString("BLE");
        device.setSdkMacAddress("AA:BB:CC:DD:EE:" + serial);
        device.setDeviceSerialNumber(serial);
        devices.saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(device), favourite).blockingAwait();
        DatabaseUserDevice linked = new DatabaseUserDevice();
        linked.setId(serial);
        linked.setSerial(serial);
        linked.setUser("ldid-1");
        linked.setLastConnectedAt(lastConnectedAt);
        devices.savePhysicalDeviceCompletable(linked).blockingAwait();
        return device;
    }

    /** Removing the favourite watch drops it and makes the device connected last the new favourite; a scale never becomes it. */
    @Test
    public void removingTheFavouriteMakesTheLastConnectedDeviceTheFavourite() {
        // Trampoline runs main-thread work at once on the calling thread. Saves that hand work to
        // that scheduler can then complete inside blockingAwait without the looper being run.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        // Worked example: S1 is the favourite being removed. S2 and S3 were both connected later,
        // S3 last, but S3 is a scale, so the expected new favourite is S2.
        UserDeviceSdk removed = pair(ConfigDeviceModel.ONMOVE200, "ONMOVE200", "S1", "2026-12-01T08:00:00Z", true);
        pair(ConfigDeviceModel.KIPRUN500, "KIPRUN500", "S2", "2026-12-02T08:00:00Z", false);
        pair(ConfigDeviceModel.SCALE700, "SCALE700", "S3", "2026-12-03T08:00:00Z", false);
        // Reset before the activity starts so its work goes through the real main looper, which
        // the idle call below drains.
        RxAndroidPlugins.reset();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceRemoveActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", removed);
        DeviceRemoveActivity activity = Robolectric.buildActivity(DeviceRemoveActivity.class, intent).setup().get();
        // Called on the view model directly rather than through the screen's buttons.
        activity.deviceRemoveViewModel.startDeviceRemoval(removed);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DeviceRemoveViewModel.DeviceRemoveFragmentStep.SUCCESS, activity.deviceRemoveViewModel.getStepState().getValue());
        // Set again because the reads below block on the test thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The favourite read back is S2's model, not the scale connected after it.
        assertEquals("KIPRUN500", devices.getDeviceSdk("ldid-1").blockingGet().fetchAppModel());
        List<UserDeviceSdk2> left = devices.getDevices("ldid-1").blockingGet();
        // Two of the three remain, so only S1 was removed.
        assertEquals(2, left.size());
    }
}

/*
 * Runs DatabaseDeviceManager against a fresh Realm database per test and blocks on its Rx results.
 * Paired devices are saved per user id with a flag for the selected one. They are read back as the
 * selected device, the full list, a model check or a device info record. updateUserDevice swaps a
 * stored model for a new device, and deleteUserDevice unpairs by model. Linkdata device records go
 * through LinkdataMapper and are stored on their own, keyed by their id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user's devices in Realm: the paired device is stored, selected and read back; a device of
 * the same model replaces it; unpairing removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseDeviceManagerTest {

    private final DatabaseDeviceManager manager = new DatabaseDeviceManager();

    @Before
    public void setUp() {
        // Main-thread work runs on the calling thread, so the blocking getters return without a
        // looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        // A random database name keeps each test's devices apart.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    /**
     * Every device shares the MAC address "AA:BB" and the category "WATCH"; only the model and the
     * firmware differ.
     */
    private static UserDeviceSdk2 device(String appModel, String firmware) {
        UserDeviceSdk2 device = new UserDeviceSdk2();
        device.applyAppModel(appModel);
        device.applyDeviceFirmwareVersion(firmware);
        device.applySdkMacAddress("AA:BB");
        device.applySdkCategory("WATCH");
        return device;
    }

    @Test
    public void aSavedDeviceIsReadBackAsTheSelectedOneAndASameModelDeviceReplacesIt() {
        // Three saves, two of them of the same model: the second replaces the first rather than
        // adding a row, so two devices remain.
        manager.saveDeviceCompletable("ldid-1", device("ONMOVE200", "1.0"), true).blockingAwait();
        manager.saveDeviceCompletable("ldid-1", device("ONMOVE200", "1.1"), true).blockingAwait();
        // Saved with false, so the selection stays on the first model.
        manager.saveDeviceCompletable("ldid-1", device("KIPRUN500", "2.0"), false).blockingAwait();

        UserDeviceSdk2 selected = manager.getDeviceSdk("ldid-1").blockingGet();
        assertEquals("ONMOVE200", selected.fetchAppModel());
        // The replacing save's firmware 1.1 is what is read back.
        assertEquals("1.1", selected.fetchDeviceFirmwareVersion());
        List<UserDeviceSdk2> devices = manager.getDevices("ldid-1").blockingGet();
        assertEquals(2, devices.size());
        // True when any listed model string is stored for the user.
        assertTrue(manager.hasDeviceInList("ldid-1", Collections.singletonList("ONMOVE200")).blockingGet());
        // The device info takes the SDK MAC address as its physical device id.
        assertEquals("AA:BB", manager.getDeviceInfo("ldid-1").blockingGet().getPhysicalDeviceId());
        // Another user id sees none of these rows: an empty list, not an error.
        assertTrue(manager.getDevices("ldid-2").blockingGet().isEmpty());
    }

    @Test
    public void unpairingRemovesOnlyAStoredModel() {
        manager.saveDeviceCompletable("ldid-1", device("KIPRUN500", "2.0"), false).blockingAwait();

        // False for a model the user never stored, true once a stored one was actually removed.
        assertFalse(manager.deleteUserDevice("ONMOVE200", "ldid-1"));
        assertTrue(manager.deleteUserDevice("KIPRUN500", "ldid-1"));
        // With its only device gone, the user has none left.
        assertFalse(manager.hasUserDevice("ldid-1").blockingGet());
        // Asking for device info without a device fails with this exact message.
        manager.getDeviceInfo("ldid-1").test().assertErrorMessage("UserDeviceSdk NULL");
    }

    /** Sync: the user's Linkdata devices are kept by their id, a later copy replacing the earlier one. */
    @Test
    public void linkdataDevicesAreKeptByIdPerUser() {
        // The fully qualified name keeps this network UserDevice apart from the app's own device
        // types.
        com.torrodex.decathlonconnect.data.network.linkdata.UserDevice device = new com.torrodex.decathlonconnect.data.network.linkdata.UserDevice();
        device.setId("ud-1");
        device.setUser("ldid-1");
        device.setFirmware("fw-1");
        // The same object, with only its firmware changed, is mapped and saved twice.
        manager.savePhysicalDeviceCompletable(LinkdataMapper.INSTANCE.toDatabaseUserDevice(device)).blockingAwait();
        device.setFirmware("fw-2");
        manager.savePhysicalDeviceCompletable(LinkdataMapper.INSTANCE.toDatabaseUserDevice(device)).blockingAwait();

        List<DatabaseUserDevice> stored = manager.getPhysicalDevices("ldid-1");
        // Same id, so the later save overwrote the earlier one: one row, firmware fw-2.
        assertEquals(1, stored.size());
        assertEquals("fw-2", stored.get(0).getFirmware());
        // Mapping back keeps the user id that the store filters by.
        assertEquals("ldid-1", LinkdataMapper.INSTANCE.toUserDevice(stored.get(0)).getUser());
        assertTrue(manager.getPhysicalDevices("ldid-2").isEmpty());
    }

    /** Firmware upgrade: the upgraded device replaces the stored one and keeps the selection only if it had it. */
    @Test
    public void anUpgradedDeviceReplacesTheStoredOneAndKeepsItsSelection() {
        manager.saveDeviceCompletable("ldid-1", device("ONMOVE200", "1.0"), true).blockingAwait();
        manager.saveDeviceCompletable("ldid-1", device("KIPRUN500", "2.0"), false).blockingAwait();

        // The third argument names the stored model to replace; here each device is replaced by a
        // newer firmware of the same model.
        manager.updateUserDevice("ldid-1", device("ONMOVE200", "1.1"), "ONMOVE200").blockingAwait();
        manager.updateUserDevice("ldid-1", device("KIPRUN500", "2.1"), "KIPRUN500").blockingAwait();

        // Only the model that was selected before stays selected; the upgraded unselected one does
        // not take over, and the count stays at two.
        UserDeviceSdk2 selected = manager.getDeviceSdk("ldid-1").blockingGet();
        assertEquals("ONMOVE200", selected.fetchAppModel());
        assertEquals("1.1", selected.fetchDeviceFirmwareVersion());
        assertEquals(2, manager.getDevices("ldid-1").blockingGet().size());
    }
}

/*
 * Opens the product settings view model on a stored device and the shared watchSettings object,
 * and lets posted main-thread work run. It then checks both the text LiveData the view model
 * exposes and the fields it writes into watchSettings once a page result is set. Rx main-thread
 * work runs inline and each test gets its own Realm database, so no state from one test reaches
 * another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The product settings screen's view model reads the watch's settings once the paired device is
 * found, and writes what a page changed into the watch settings the SDK sends to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSettingsConfigurationViewModelTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Work scheduled on the Android main thread runs at once on the calling thread instead of
        // being posted.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(application);
        // A random database name gives each test an empty Realm.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
    }

    @After
    public void tearDown() {
        // Removes the scheduler override so later tests get the default main-thread scheduler.
        RxAndroidPlugins.reset();
    }

    /**
     * The view model is given this object and writes into it, which is why the tests assert on it
     * directly.
     */
    private final ProductSettingsIDO watchSettings = new ProductSettingsIDO();

    /**
     * A CW500M paired to the account, opened with watchSettings.
     */
    private ProductSettingsConfigurationViewModel openedViewModel() {
        AccountProvider account = new AccountProvider(application);
        account.setAccountId("ldid-1");
        DatabaseDeviceManager devices = new DatabaseDeviceManager();
        UserDeviceSdk2 stored = new UserDeviceSdk2();
        stored.applyAppModel("CW500M");
        stored.applySdkCategory("CW500M");
        stored.applySdkMacAddress("AA:BB");
        // Stores the device for ldid-1, the account id set above, and blocks until the write has
        // finished, before the view model is created.
        devices.saveDeviceCompletable("ldid-1", stored, true).blockingAwait();

        DatabaseUserManager users = new DatabaseUserManager();
        ProductSettingsConfigurationViewModel viewModel = new ProductSettingsConfigurationViewModel(
                application, new PreferencesAppManager(application, users, account), account, devices, users);
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        // The device passed here carries the same model and category as the stored one.
        viewModel.initialize(device, new DeviceWatchSettings(watchSettings, new UserSettingsGeneric(), true, new ArrayList<WatchAlarm>()));
        // Runs what the view model posted to the main looper, so the LiveData values are set
        // before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel;
    }

    @Test
    public void aDoNotDisturbChangeIsWrittenIntoTheWatchSettings() {
        ProductSettingsConfigurationViewModel viewModel = openedViewModel();

        assertEquals("Off", viewModel.doNotDisturbLiveData.getValue());
        assertFalse(viewModel.hasChanges());

        DndSettings dnd = new DndSettings();
        dnd.setState(DndSettings.State.ON);
        dnd.setStartHour(22);
        dnd.setEndHour(7);
        // A window from 22:00 to 07:00, spanning midnight, switched on.
        viewModel.setDndSettings(dnd);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("On", viewModel.doNotDisturbLiveData.getValue());
        assertTrue(viewModel.hasChanges());
        // The state is written as its raw value into the onOFf field of the watch's do-not-disturb
        // parameters.
        assertEquals(DndSettings.State.ON.getValue(), watchSettings.getDndSettings().getNotDisturbPara().onOFf);
        assertEquals(22, watchSettings.getDndSettings().getNotDisturbPara().startHour);
        assertEquals(7, watchSettings.getDndSettings().getNotDisturbPara().endHour);
    }

    @Test
    public void theAutomaticMotionPageResultSetsTheWatchSwitches() {
        ProductSettingsConfigurationViewModel viewModel = openedViewModel();
        AutomaticSports sports = ProductSettingsExtractor.extractAutomaticMotionSettings(viewModel.getProductSettings());
        assertFalse(sports.isEnabled(Sports.Sport.RUNNING));

        // Item 0 is the running entry: enabling it sets the run switch to 1, while the walk switch
        // stays 0.
        sports.getItems().get(0).setEnabled(true);
        viewModel.setAutoMotion(sports);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, watchSettings.getActivitySwitchSportRunOnOff());
        assertEquals(0, watchSettings.getActivitySwitchSportWalkOnOff());
        assertEquals("On", viewModel.motionRecognitionLiveData.getValue());
    }
}

/*
 * Builds a FavoriteDeviceChecker over account "ldid-1" and a device manager backed by a fresh
 * Realm, then asks it about devices that carry only an app-model string. setUp swaps the
 * main-thread and io schedulers for trampoline, so the checker's Single and the save Completable
 * run on the calling thread and blockingGet or blockingAwait return at once. tearDown resets both
 * plugins, so later tests get the usual schedulers back. The stored device is saved before the
 * positive checks, because the test first proves that an empty database gives no favourite.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.utils.exceptions.UnsupportedFeatureException;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Product page: a device is the favourite one when it is the account's selected device; a scale never is.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDeviceCheckerTest {

    /**
     * Shared by the checker and the test body, so a device saved through it is the one the checker
     * later reads.
     */
    private final DatabaseDeviceManager databaseDeviceManager = new DatabaseDeviceManager();
    private FavoriteDeviceChecker checker;

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        // A random database name gives each run its own empty Realm, so a device saved in one run
        // cannot make another run find a favourite.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider accountProvider = new AccountProvider(RuntimeEnvironment.getApplication());
        // The device below is saved under this same account id; with any other id the account
        // would still have no selected device.
        accountProvider.setAccountId("ldid-1");
        checker = new FavoriteDeviceChecker(accountProvider, databaseDeviceManager);
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Only the app model is set, so the checker can tell these devices apart by model alone.
     */
    private static UserDeviceSdk userDevice(String appModel) {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModelEnumAsString(appModel);
        return device;
    }

    @Test
    public void onlyTheSelectedDeviceIsTheFavouriteOne() throws Exception {
        // Nothing is stored yet, so even a supported model is not the favourite.
        assertFalse(checker.isFavoriteDevice(userDevice("ONMOVE200")).blockingGet());

        UserDeviceSdk2 stored = new UserDeviceSdk2();
        stored.applyAppModel("ONMOVE200");
        // The device is saved with the flag true, and the test then expects it to count as the
        // account's selected device.
        databaseDeviceManager.saveDeviceCompletable("ldid-1", stored, true).blockingAwait();

        assertTrue(checker.isFavoriteDevice(userDevice("ONMOVE200")).blockingGet());
        assertFalse(checker.isFavoriteDevice(userDevice("KIPRUN500")).blockingGet());
        // A scale model yields an error rather than false, so the Single is checked with test()
        // instead of blockingGet, which would throw.
        checker.isFavoriteDevice(userDevice("SCALE700")).test().assertError(UnsupportedFeatureException.class);
    }
}

/*
 * Checks the pairing rules against devices stored for one account in a fresh Realm. The
 * main-thread scheduler is a single-thread executor, so observed work runs after the posting task,
 * as it does on Android. Two devices are saved and awaited before the use case is asked, once per
 * scan family, and each answer is blocked on.
 */
package com.torrodex.decathlonconnect.usecase.business.device;

import static org.junit.Assert.assertEquals;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.usecase.business.device.IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.UserDeviceSdk2;

/**
 * Pairing rules: a family already paired is refused as a duplicate, a second IDO watch is refused,
 * anything else may be paired.
 */
@RunWith(RobolectricTestRunner.class)
public class IsDevicePairingPossibleUseCaseTest {

    private final DatabaseDeviceManager devices = new DatabaseDeviceManager();
    private IsDevicePairingPossibleUseCase useCase;

    @Before
    public void setUp() {
        // One thread stands for the main looper: work observed on it runs after the task that
        // posted it, as on Android.
        Scheduler mainThread = Schedulers.from(Executors.newSingleThreadExecutor());
        // Each test gets its own executor; tearDown only resets the hook.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> mainThread);
        Realm.init(RuntimeEnvironment.getApplication());
        // A randomly named Realm per test means only the devices stored here are seen.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(RuntimeEnvironment.getApplication());
        account.setAccountId("ldid-1");
        // Same account id that store() saves under, so the use case sees those devices.
        useCase = new IsDevicePairingPossibleUseCase(devices, account);
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    /**
     * Saves a device with the given model and category for the account and blocks until it is
     * written, so the checks below always see it.
     */
    private void store(String appModel, String category) {
        UserDeviceSdk2 device = new UserDeviceSdk2();
        device.applyAppModel(appModel);
        device.applyAppCategory(category);
        devices.saveDeviceCompletable("ldid-1", device, true).blockingAwait();
    }

    @Test
    public void aPairedFamilyIsADuplicateAndASecondIdoWatchIsRefused() {
        store("KIPRUN500", "KIPRUN");
        store("IDO_ID205L", "IDO");

        // The family of the stored KIPRUN500 is a duplicate.
        assertEquals(IsDevicePairingPossibleResponse.ERROR_DUPLICATE, useCase.isPairingPossible(ConfigDeviceScanFamily.KIPRUN500).blockingGet());
        // CW500M is refused for its family because an IDO watch is already stored.
        assertEquals(IsDevicePairingPossibleResponse.ERROR_FAMILY, useCase.isPairingPossible(ConfigDeviceScanFamily.CW500M).blockingGet());
        // ONMOVE200 matches neither stored device and is allowed.
        assertEquals(IsDevicePairingPossibleResponse.OK, useCase.isPairingPossible(ConfigDeviceScanFamily.ONMOVE200).blockingGet());
    }
}

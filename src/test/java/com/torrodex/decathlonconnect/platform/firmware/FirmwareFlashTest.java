/*
 * Drives the firmware service's flash step under Robolectric against the device SDK, once for a
 * CW900GPS and once for a CW500M. Each test creates the service, then connects a watch through
 * connectDevice, after publishing the watch's scan name and MAC as system properties. It then
 * calls createFlashCompletable with a file path and the connected SdkGenericDevice. The await
 * helper polls, idling the main looper between tries, until the observer has any event. tearDown
 * clears the properties so that one test's watch is not found by the next.
 */
package com.torrodex.decathlonconnect.platform.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.utils.permissions.PermissionsUtils;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The firmware service's flash step, once its connect step has reached the watch, hands the
 * downloaded file to the device SDK: an IDO watch's firmware goes through the watch SDK's DFU, a
 * CW500 M/S's through its file transfer. The file sent, the step ends done; a file that is not
 * there ends it with the SDK's firmware-update error.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareFlashTest {

    /**
     * The properties are JVM-wide and outlive the Robolectric environment, so they must be cleared
     * after every test.
     */
    @After
    public void forgetTheWatch() {
        System.clearProperty("ido.watch.name");
        System.clearProperty("ido.watch.mac");
    }

    /**
     * Polls at most 300 times with 20 ms sleeps, which is about 6 s plus the looper work, and
     * returns the observer whether or not anything arrived; the caller's assertions then fail if
     * nothing did.
     */
    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        // A value, a completion or an error each ends the wait, because their counts are summed
        // against zero.
        for (int i = 0; i < 300 && observer.valueCount() + observer.completions() + observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return observer;
    }

    /** The account's watch of that model, near the phone: the service connects to it as its upgrade does. */
    private static SdkGenericDevice connect(FirmwareUpgradeService service, UserDeviceSdk watch, String scanName) throws InterruptedException {
        // The scan name differs from the model set on the UserDeviceSdk: "CW 900 HR" for a
        // CW900GPS and "ID207" for a CW500M.
        System.setProperty("ido.watch.name", scanName);
        System.setProperty("ido.watch.mac", watch.getSdkMacAddress());
        // what a Bluetooth connection needs, granted when the watch was paired
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.getBluetoothPermissions().toArray(new String[0]));
        // The first value is a pair whose second part is the device the flash step takes; get(0)
        // throws IndexOutOfBoundsException if the connection emitted nothing within await's limit.
        return await(service.connectDevice(watch, false, false).test()).values().get(0).getSecond();
    }

    /**
     * Builds a BLE watch of the given model and SDK category; every watch shares the same MAC,
     * which connect publishes.
     */
    private static UserDeviceSdk watch(ConfigDeviceModel model, String category) {
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(model);
        watch.setSdkCategoryEnumAsString(category);
        watch.setSdkConnectivityEnumAsString("BLE");
        watch.setSdkMacAddress("C0:FF:EE:00:00:01");
        return watch;
    }

    @Test
    public void theFirmwareFileIsSentAndTheFlashEnds() throws Exception {
        // the service's graph starts the device SDK
        FirmwareUpgradeService service = Robolectric.buildService(FirmwareUpgradeService.class).create().get();
        UserDeviceSdk watch = watch(ConfigDeviceModel.CW900GPS, "CW900");
        SdkGenericDevice device = connect(service, watch, "CW 900 HR");
        File firmware = new File(RuntimeEnvironment.getApplication().getCacheDir(), "firmware.bin");
        // 64 × 1024 zero bytes make the file exist with content; the test asserts only that the
        // flash completes, not what the watch received.
        Files.write(firmware.toPath(), new byte[64 * 1024]);

        // Upgrade type FIRMWARE with the last flag false; await lets the transfer run before
        // assertComplete.
        await(service.createFlashCompletable(firmware.getPath(), device, watch, FirmwareUpgradeService.UpgradeType.FIRMWARE, false).test())
                .assertComplete();
    }

    @Test
    public void aMissingFileEndsTheFlashWithTheFirmwareUpdateError() throws Exception {
        FirmwareUpgradeService service = Robolectric.buildService(FirmwareUpgradeService.class).create().get();
        UserDeviceSdk watch = watch(ConfigDeviceModel.CW500M, "CW500M");
        SdkGenericDevice device = connect(service, watch, "ID207");
        // Only a path: no file is ever written there.
        String missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.bin").getPath();

        TestObserver<Void> flash = await(service.createFlashCompletable(missing, device, watch, FirmwareUpgradeService.UpgradeType.FIRMWARE, false).test());

        // A first error that is not a CustomException fails this cast with ClassCastException
        // before the error type is compared.
        CustomException transfer = (CustomException) flash.errors().get(0);
        assertEquals(SdkError.FW_UPDATE_FAILED, transfer.getErrorType());
        // a CW500's firmware goes as a file: its transfer, not the DFU, tells the failure
        assertTrue(transfer.getDescription(), transfer.getDescription().startsWith("Firmware upgrade failed with status"));
    }
}

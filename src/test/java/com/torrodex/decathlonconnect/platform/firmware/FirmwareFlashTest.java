package com.torrodex.decathlonconnect.platform.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW500M;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW900;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * F23: the firmware service's flash step hands the downloaded file to the device SDK, which sends an
 * IDO watch's firmware through the watch SDK's DFU (CW500M/S: its file transfer); with no watch in
 * reach the DFU (or the transfer) fails and the step ends with the SDK's firmware-update error, not as done.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareFlashTest {

    private static Throwable flash(FirmwareUpgradeService service, ConfigDeviceModel model, BuisinessDevice watch, SdkDeviceType type) {
        UserDeviceSdk userDevice = new UserDeviceSdk();
        userDevice.setAppModel(model);
        SdkGenericDevice device = new SdkGenericDevice(watch);
        device.setPhysicalDeviceDescription(new SdkPhysicalDevice(type, type.name(), "C0:FF:EE:00:00:01", ConnectivityType.BLE));
        return service.createFlashCompletable("/data/firmware.bin", device, userDevice, FirmwareUpgradeService.UpgradeType.FIRMWARE, false)
                .timeout(10, TimeUnit.SECONDS)
                .blockingGet();
    }

    @Test
    public void theFlashEndsWithTheDfuFailure() {
        // the service's graph starts the device SDK
        FirmwareUpgradeService service = Robolectric.buildService(FirmwareUpgradeService.class).create().get();
        CustomException dfu = (CustomException) flash(service, ConfigDeviceModel.CW900GPS, new CW900(SdkDeviceType.CW900), SdkDeviceType.CW900);
        assertEquals(SdkError.FW_UPDATE_FAILED, dfu.getErrorType());
        assertEquals("NOT_CONNECTED", dfu.getDescription());

        CustomException transfer = (CustomException) flash(service, ConfigDeviceModel.CW500M, new CW500M(SdkDeviceType.CW500M), SdkDeviceType.CW500M);
        assertEquals(SdkError.FW_UPDATE_FAILED, transfer.getErrorType());
        assertTrue(transfer.getDescription(), transfer.getDescription().startsWith("Firmware upgrade failed with status"));
    }
}

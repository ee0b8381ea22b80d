package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailureConnectDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductSettingsConnectionActivityTest {

    /** F3: reading the settings of a watch that can't be reached ends in the failure screen, for that model. */
    @Test
    public void aWatchOutOfReachEndsInTheFailureScreen() throws InterruptedException {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        device.setSdkConnectivityEnumAsString("BLE");
        device.setSdkMacAddress("AA:BB:CC:DD:EE:FF");
        FirmwareServiceBinding.answerWithTheService();
        Intent intent = ProductSettingsConnectionActivity.Companion.buildReadIntent(RuntimeEnvironment.getApplication(), device, false);
        ProductSettingsConnectionActivity activity = Robolectric.buildActivity(ProductSettingsConnectionActivity.class, intent).setup().get();

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("the connection screen opened no screen", next);
        assertEquals(FailureConnectDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ConfigDeviceModel.CW500M, next.getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL"));
    }
}

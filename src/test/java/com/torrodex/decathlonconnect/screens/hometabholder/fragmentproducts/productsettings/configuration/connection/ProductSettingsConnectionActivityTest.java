/*
 * Tests both ends of the settings reading flow on their own, each screen built straight from an
 * intent. ProductSettingsConnectionActivity, started with the read intent for an unreachable
 * CW500M, must open FailureConnectDeviceActivity with the model as an extra.
 * ProductSettingsReadyPopup, given a device and read settings, must hand both to
 * ProductSettingsConfigurationActivity and then finish.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.ProductSettingsConfigurationActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.successfailure.ProductSettingsReadyPopup;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailureConnectDeviceActivity;

import java.util.Collections;

import unnamed.DeviceWatchSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductSettingsConnectionActivityTest {

    /** Reading the settings of a watch that can't be reached ends in the failure screen, for that model. */
    @Test
    public void aWatchOutOfReachEndsInTheFailureScreen() throws InterruptedException {
        // Only the model, SDK category, connectivity and MAC are set; nothing in this test makes a
        // watch reachable.
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        device.setSdkConnectivityEnumAsString("BLE");
        device.setSdkMacAddress("AA:BB:CC:DD:EE:FF");
        FirmwareServiceBinding.answerWithTheService();
        // The companion builds the same read intent the app uses to start the connection screen.
        Intent intent = ProductSettingsConnectionActivity.Companion.buildReadIntent(RuntimeEnvironment.getApplication(), device, false);
        ProductSettingsConnectionActivity activity = Robolectric.buildActivity(ProductSettingsConnectionActivity.class, intent).setup().get();

        Intent next = null;
        // Polls up to 200 times at 50 ms (about 10 s) for a screen started by this activity,
        // idling the main looper each round.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("the connection screen opened no screen", next);
        assertEquals(FailureConnectDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The failure screen must receive the device's model under the CONFIG_MODEL extra key.
        assertEquals(ConfigDeviceModel.CW500M, next.getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL"));
    }

    /** Once the settings are read, the ready popup's "continue" opens the settings screen with the device and what was read. */
    @Test
    public void theReadyPopupOpensTheSettingsScreenWithWhatWasRead() {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSettingsReadyPopup.class)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device)
                .putExtra("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS", new DeviceWatchSettings(null, null, true, Collections.emptyList()));
        ProductSettingsReadyPopup popup = Robolectric.buildActivity(ProductSettingsReadyPopup.class, intent).setup().get();

        popup.findViewById(R.id.success_popup_continue).performClick();

        // The click starts the hub directly, so its intent is read without idling the looper.
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(ProductSettingsConfigurationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ConfigDeviceModel.CW500M, ((UserDeviceSdk) next.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE")).getAppModel());
        assertTrue(((DeviceWatchSettings) next.getParcelableExtra("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS")).getEnabled());
        // The popup must be finishing once it has started the hub.
        assertTrue(popup.isFinishing());
    }
}

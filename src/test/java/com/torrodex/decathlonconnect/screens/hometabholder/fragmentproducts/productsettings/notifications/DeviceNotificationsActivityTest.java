package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceNotificationsActivityTest {

    /** The support library keeps the granted packages across tests until it reads another setting. */
    @After
    public void withdrawNotificationAccess() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(RuntimeEnvironment.getApplication());
    }

    private static int resultOfLeaving(UserDeviceSdk device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNotificationsActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device);
        DeviceNotificationsActivity activity = Robolectric.buildActivity(DeviceNotificationsActivity.class, intent).setup().get();
        activity.onBackClicked();
        return shadowOf(activity).getResultCode();
    }

    /** The notifications screen reports them on only when the watch has them on and the app may read notifications. */
    @Test
    public void notificationsCountAsOnOnlyWithTheAppsNotificationAccess() {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setNotificationsActivated(true);

        assertEquals(Activity.RESULT_CANCELED, resultOfLeaving(device));

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                "com.torrodex.decathlonconnect/com.torrodex.decathlonconnect.platform.DeviceLinkingService");
        assertEquals(Activity.RESULT_OK, resultOfLeaving(device));
    }
}

package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.explanations.NotificationExplanationActivity;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserDevicesList;
import unnamed.DeviceEntityMapper;

@RunWith(RobolectricTestRunner.class)
public class DeviceNotificationsActivityTest {

    private final RealmConfiguration previousRealm = Realm.getDefaultConfiguration();

    /** The support library keeps the granted packages across tests until it reads another setting. */
    @After
    public void withdrawNotificationAccess() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(RuntimeEnvironment.getApplication());
        if (previousRealm != null) {
            Realm.setDefaultConfiguration(previousRealm);
        }
    }

    private static void grantNotificationAccess() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                "com.torrodex.decathlonconnect/com.torrodex.decathlonconnect.platform.DeviceLinkingService");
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

        grantNotificationAccess();
        assertEquals(Activity.RESULT_OK, resultOfLeaving(device));
    }

    /**
     * F19 from the watch's settings: the notifications switch is shown with its title; turning it
     * on without the app's notification access opens the explanation, whose OK leads to the
     * system's access settings; once granted, the switch is on, leaving reports it on and the
     * account's watch is stored with notifications on.
     */
    @Test
    public void turningNotificationsOnAsksForTheAccessAndStoresThemOn() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(device), true).blockingAwait();
        RxAndroidPlugins.reset();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNotificationsActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device);
        DeviceNotificationsActivity screen = Robolectric.buildActivity(DeviceNotificationsActivity.class, intent).setup().get();
        SettingsButtonSwitch row = screen.findViewById(R.id.notifications_switch);
        TextView title = row.findViewById(R.id.title_text);
        assertEquals(screen.getString(R.string.device_setting_notification), title.getText().toString());
        assertTrue(title.isShown() && title.getWidth() > 0);
        assertFalse(row.isChecked());

        row.binding.switchButton.performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent explanationIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(NotificationExplanationActivity.class.getName(), explanationIntent.getComponent().getClassName());
        ActivityController<NotificationExplanationActivity> explanation =
                Robolectric.buildActivity(NotificationExplanationActivity.class, explanationIntent).setup();
        explanation.get().findViewById(R.id.button_generic_successfailure_rightdownbutton).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(explanation.get()).getNextStartedActivity().getAction());
        grantNotificationAccess();
        explanation.pause().resume();
        assertTrue(explanation.get().isFinishing());
        shadow.receiveResult(explanationIntent, shadowOf(explanation.get()).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row.isChecked());

        View back = screen.findViewById(R.id.imageview_home_toolbar_lefttitle_back);
        assertEquals(screen.getString(R.string.generic_button_back), back.getContentDescription());
        SharedSteps.tap(back);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(DatabaseUserDevicesList.class)
                    .equalTo("userLdid", "ldid-1").findFirst().peekFirst().loadNotificationsActivated());
        }
    }
}

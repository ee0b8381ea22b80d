/*
 * Robolectric tests of DeviceNotificationsActivity. They cover the result it returns when left,
 * the switch that asks for listener access through NotificationExplanationActivity, and a full run
 * from the per-app switches to the watch. Access is granted by writing the app's listener
 * component into the secure enabled_notification_listeners setting. After each test that setting
 * is emptied and read again, the ido.watch properties and NotificationBridge.instance are cleared,
 * and the previous Realm configuration is restored. The last test runs the services the app starts
 * by hand with runStartedServices, and collects what the watch library reports through a
 * registered SettingCallBack.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.explanations.NotificationExplanationActivity;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.NewMessageInfo;

import dec.geo.sdk.utils.permissions.PermissionsUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserDevicesList;
import unnamed.DeviceEntityMapper;
import unnamed.NotificationBridge;
import unnamed.NotificationScheduler;
import unnamed.SynchronizationFlowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class DeviceNotificationsActivityTest {

    /**
     * Read when each test instance is created, before any test changes it, so teardown can put it
     * back. Nothing is restored when no default existed.
     */
    private final RealmConfiguration previousRealm = Realm.getDefaultConfiguration();

    /** The support library keeps the granted packages across tests until it reads another setting. */
    @After
    public void withdrawNotificationAccess() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(RuntimeEnvironment.getApplication());
        System.clearProperty("ido.watch.name");
        System.clearProperty("ido.watch.mac");
        NotificationBridge.instance = null;
        if (previousRealm != null) {
            Realm.setDefaultConfiguration(previousRealm);
        }
    }

    private static void grantNotificationAccess() {
        // The value names DeviceLinkingService, in package/class form, as the enabled listener
        // component.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                "com.torrodex.decathlonconnect/com.torrodex.decathlonconnect.platform.DeviceLinkingService");
    }

    /**
     * Each call builds a new activity, leaves it with onBackClicked, and returns the result code
     * set on leaving. A second call therefore sees any access granted between the two calls.
     */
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

        // The device has notifications on but the app has no listener access, so leaving gives
        // RESULT_CANCELED. After the grant, the same device gives RESULT_OK.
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
        // Trampoline only for the blocking seed save below, then reset so the screen runs on the
        // real main looper.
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
        // isShown and a positive width show that the title is laid out and visible, not merely
        // set.
        assertTrue(title.isShown() && title.getWidth() > 0);
        // The stored device never had notifications set on, so the switch starts off.
        assertFalse(row.isChecked());

        // Clicking the inner switch button, not the row, starts the explanation screen for a
        // result.
        row.binding.switchButton.performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The started request's intent is reused twice: to build the explanation, and as the key
        // when its result is handed back.
        Intent explanationIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(NotificationExplanationActivity.class.getName(), explanationIntent.getComponent().getClassName());
        ActivityController<NotificationExplanationActivity> explanation =
                Robolectric.buildActivity(NotificationExplanationActivity.class, explanationIntent).setup();
        // The lower right button is the explanation's OK, which opens the system's listener
        // settings.
        explanation.get().findViewById(R.id.button_generic_successfailure_rightdownbutton).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(explanation.get()).getNextStartedActivity().getAction());
        // Access is granted while the explanation is away, then pause and resume bring it back as
        // a return from settings would. After the resume it must be finishing.
        grantNotificationAccess();
        explanation.pause().resume();
        assertTrue(explanation.get().isFinishing());
        // The explanation's own result code is delivered to the screen as the system would deliver
        // it, then the looper runs the screen's handling.
        shadow.receiveResult(explanationIntent, shadowOf(explanation.get()).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row.isChecked());

        View back = screen.findViewById(R.id.imageview_home_toolbar_lefttitle_back);
        assertEquals(screen.getString(R.string.generic_button_back), back.getContentDescription());
        SharedSteps.tap(back);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // try-with-resources closes the Realm instance opened on the test thread.
        try (Realm realm = Realm.getDefaultInstance()) {
            // peekFirst takes the first device in the account's list, the only one saved in this
            // test.
            assertTrue(realm.where(DatabaseUserDevicesList.class)
                    .equalTo("userLdid", "ldid-1").findFirst().peekFirst().loadNotificationsActivated());
        }
    }

    /** An app of the phone, installed under its label. */
    private static ApplicationInfo installed(String packageName, String label) {
        // Registering a PackageInfo with the shadow package manager makes the app appear
        // installed. nonLocalizedLabel gives the label the screen shows for it.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        return app.applicationInfo;
    }

    private static StatusBarNotification posted(ApplicationInfo app, String category, String title, int id) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setCategory(category).setContentTitle(title).setContentText("Hi").build();
        // Puts the installed app's info, label included, into the notification's extras under
        // android.appInfo.
        notification.extras.putParcelable("android.appInfo", app);
        // Tag is null, and uid, pid, score and post time are 0. Only the package, the id and the
        // notification differ between posts.
        return new StatusBarNotification(app.packageName, app.packageName, id, null, 0, 0, 0, notification, Process.myUserHandle(), 0L);
    }

    /** The switch of the row the user reads the text on. */
    private static View switchOf(Activity screen, String text) {
        // Finds the view showing the text, steps up to its parent row and returns that row's
        // switch_button. The text must therefore be unique on screen.
        return ((View) SharedSteps.find(screen.getWindow().getDecorView(), text).getParent()).findViewById(R.id.switch_button);
    }

    /** The services the app started, run as the system runs them; the queue's work on its own thread. */
    private static ServiceController<DeviceLinkingService> runStartedServices(ServiceController<DeviceLinkingService> linking) throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        // Takes started services one intent at a time until none is left, including services
        // started while earlier ones were being handled.
        for (Intent started = shadowOf(application).getNextStartedService(); started != null; started = shadowOf(application).getNextStartedService()) {
            if (started.getComponent().getClassName().equals(DeviceLinkingService.class.getName())) {
                // The listener service is created once. Later intents go to the same instance with
                // withIntent, and startCommand uses flags 0 and start id 1. The controller is
                // returned so the next call can reuse it.
                linking = (linking == null ? Robolectric.buildService(DeviceLinkingService.class, started).create() : linking.withIntent(started)).startCommand(0, 1);
            } else if (started.getComponent().getClassName().equals(NotificationsQueue.class.getName())) {
                // Services other than these two are taken from the queue and ignored.
                NotificationsQueue queue = Robolectric.buildService(NotificationsQueue.class, started).create().get();
                Intent work = started;
                // The queue's onHandleIntent runs on a new thread, as an intent service's work
                // would.
                Thread worker = new Thread(() -> queue.onHandleIntent(work));
                worker.start();
                // While the worker is alive, the main looper is idled every 20 ms, so any
                // main-thread work the worker waits on gets run.
                while (worker.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    worker.join(20);
                }
            }
        }
        return linking;
    }

    /**
     * F19 and F21: on the paired CW500 M's notifications screen the user allows WhatsApp, Gmail and
     * calls (giving the permissions calls need) and leaves Telegram off; the watch then receives
     * the WhatsApp message, the Gmail e-mail and the incoming call, not the Telegram message.
     */
    @Test
    public void appsAndCallsAllowedOnTheScreenReachTheWatch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // a new process: its own sync flow, scheduler and notification bridge; the watch within reach
        SynchronizationFlowManagerImpl.instance = null;
        NotificationScheduler.instance = null;
        NotificationBridge.instance = null;
        System.setProperty("ido.watch.name", "ID207");
        System.setProperty("ido.watch.mac", "AA:BB:CC:DD:EE:FF");
        // Grants every permission PermissionsUtils lists for Bluetooth before the watch is used.
        shadowOf(application).grantPermissions(PermissionsUtils.getBluetoothPermissions().toArray(new String[0]));
        FirmwareServiceBinding.answerWithTheService();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(application).setAccountId("ldid-1");
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setAppCategory(ConfigDeviceModel.CW500M.getCategory());
        device.setSdkCategoryEnumAsString("CW500M");
        device.setSdkConnectivityEnumAsString("BLE");
        device.setSdkMacAddress("AA:BB:CC:DD:EE:FF");
        device.setNotificationsActivated(true);
        // test() runs the save. The idle that follows runs any main-thread work the save posts.
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(device), true).test();
        shadowOf(Looper.getMainLooper()).idle();
        // Three apps are installed. Only the first two are switched on below, and the third is
        // left off.
        ApplicationInfo whatsapp = installed("com.whatsapp", "WhatsApp");
        ApplicationInfo gmail = installed("com.google.android.gm", "Gmail");
        ApplicationInfo telegram = installed("org.telegram.messenger", "Telegram");
        grantNotificationAccess();
        // Every payload the watch library hands to setting callbacks is added here, in arrival
        // order.
        List<Object> watch = new ArrayList<>();
        SettingCallBack.ICallBack received = new SettingCallBack.ICallBack() {
            @Override
            public void onSuccess(SettingCallBack.SettingType type, Object data) {
                watch.add(data);
            }
        };
        BLEManager.registerSettingCallBack(received);

        Intent intent = new Intent(application, DeviceNotificationsActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device);
        DeviceNotificationsActivity screen = Robolectric.buildActivity(DeviceNotificationsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Expected rows: the main switch, then the three apps in the alphabetical order of their
        // labels, then the other-apps row, then calls.
        assertEquals(Arrays.asList(screen.getString(R.string.device_setting_notification), "Gmail", "Telegram", "WhatsApp",
                screen.getString(R.string.device_settings_notification_app_other), screen.getString(R.string.device_setting_calls)),
                SharedSteps.texts(screen.findViewById(R.id.notifications_switch)));
        SharedSteps.tap(switchOf(screen, "WhatsApp"));
        SharedSteps.tap(switchOf(screen, "Gmail"));
        SharedSteps.tap(switchOf(screen, screen.getString(R.string.device_setting_calls)));
        // Turning calls on asks for three phone permissions, in exactly this order.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS), Arrays.asList(asked));
        shadowOf(application).grantPermissions(asked);
        // The grant is made on the app first, then replayed to the screen with all three results
        // equal to 0, PackageManager.PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, new int[] {0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        // The calls switch is on only once the granted answer has been handled.
        assertTrue(((SettingsButtonSwitch) screen.findViewById(R.id.notifications_phone_switch)).isChecked());

        // Runs the services the screen's changes started. The returned controller holds the
        // notification listener.
        ServiceController<DeviceLinkingService> linking = runStartedServices(null);
        // Posts from the two enabled apps with ids 1 and 2, then from the third app, which stayed
        // off, with id 3.
        linking.get().onNotificationPosted(posted(whatsapp, Notification.CATEGORY_MESSAGE, "Ana", 1));
        linking.get().onNotificationPosted(posted(gmail, Notification.CATEGORY_EMAIL, "Ben", 2));
        linking.get().onNotificationPosted(posted(telegram, Notification.CATEGORY_MESSAGE, "Cleo", 3));
        // Sets the phone state to ringing, then runs the services started since then, delivering
        // them to the same listener instance.
        shadowOf((TelephonyManager) application.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        runStartedServices(linking);
        // Unregistered before the checks so the callback does not outlive this test.
        BLEManager.unregisterSettingCallBack(received);

        List<String> messages = new ArrayList<>();
        int calls = 0;
        // Message payloads contribute their name, call payloads are counted, and any other payload
        // is ignored.
        for (Object data : watch) {
            if (data instanceof NewMessageInfo) {
                messages.add(((NewMessageInfo) data).name);
            } else if (data instanceof IncomingCallInfo) {
                calls++;
            }
        }
        // Only the two enabled apps' messages arrive, in posting order, along with exactly one
        // call.
        assertEquals(Arrays.asList("Ana", "Ben"), messages);
        assertEquals(1, calls);
    }
}

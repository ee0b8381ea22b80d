package com.torrodex.decathlonconnect.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;

import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW500M;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DeviceEntityMapper;
import unnamed.DeviceLinkingManager;
import unnamed.MediaControlService;
import unnamed.NotificationBridge;

/**
 * F22: for the favourite CW500M the linking the splash asks for runs the music remote control,
 * which rings the phone when the watch looks for it.
 * F21: with notification forwarding on, the device linking service hands the phone's message
 * notifications to the queue that sends them to the watch; notifications of other categories stay
 * on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkingServiceTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheBridge() {
        NotificationBridge.instance = null;
        RxAndroidPlugins.reset();
    }

    private static StatusBarNotification posted(String category, String title) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setCategory(category).setContentTitle(title).build();
        return new StatusBarNotification("com.example.chat", "com.example.chat", 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0L);
    }

    @Test
    public void aMessageGoesToTheWatchQueueOtherCategoriesDoNot() {
        Intent start = new Intent(application, DeviceLinkingService.class)
                .putExtra(DeviceLinkingService.EXTRA_SERVICE_TYPES, new ArrayList<>(Collections.singletonList(ServiceManagerType.NOTIFICATION)));
        DeviceLinkingService service = Robolectric.buildService(DeviceLinkingService.class, start).create().startCommand(0, 1).get();

        service.onNotificationPosted(posted(Notification.CATEGORY_PROGRESS, "Downloading"));
        assertNull(shadowOf(application).getNextStartedService());

        service.onNotificationPosted(posted(Notification.CATEGORY_MESSAGE, "Hello from Ana"));
        Intent queued = shadowOf(application).getNextStartedService();
        assertEquals(NotificationsQueue.class.getName(), queued.getComponent().getClassName());
        assertEquals("msg", queued.getStringExtra("category"));
        assertEquals("Hello from Ana", queued.getStringExtra("android.title"));
    }

    @Test
    public void theWatchFindsThePhoneAtFullVolumeAndItsStopBringsTheVolumeBack() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).inMemory().build());
        new AccountProvider(application).setAccountId("ldid-1");
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(ConfigDeviceModel.CW500M);
        watch.setSdkCategoryEnumAsString("CW500M");
        watch.setSdkMacAddress("AA:BB:CC:DD:EE:02");
        watch.setConnectivity(ConnectivityType.BLE);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(watch), true).blockingAwait();
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AudioManager audio = application.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);

        DeviceLinkingManager linking = ((DecathlonConnectApplication) application).getAppComponent().provideAudioManager();
        linking.observeDeviceLinking(true).blockingAwait();
        Intent start = shadowOf(application).getNextStartedService();
        // The watch's side: it takes the music mode and sends its button events
        PublishSubject<SdkMusicControlEvent> buttons = PublishSubject.create();
        MediaControlService music = MediaControlService.Companion.getInstance((DecathlonConnectApplication) application);
        GeonauteSdkManager sdk = music.geonauteSdk;
        music.geonauteSdk = new GeonauteSdkManager(application, sdk.settingsRepository, sdk.deviceRepository, sdk.configProvider,
                sdk.musicProvider, sdk.locationProvider, sdk.errorReporter) {
            @Override
            public Single<SdkGenericDevice> connectDeviceWithTimeout(SdkPhysicalDevice device, boolean checkDeviceModelFlag) {
                return Single.just(new SdkGenericDevice(new CW500M(SdkDeviceType.CW500M) {
                    @Override
                    public Completable enterMusicMode(boolean muted) {
                        return Completable.complete();
                    }

                    @Override
                    public PublishSubject<SdkMusicControlEvent> getMusicEventPublisher() {
                        return buttons;
                    }
                }));
            }
        };
        Robolectric.buildService(DeviceLinkingService.class, start).create().startCommand(0, 1);

        buttons.onNext(SdkMusicControlEvent.FIND_MY_PHONE_ON);
        assertTrue(players.get(0).isPlaying());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        buttons.onNext(SdkMusicControlEvent.FIND_MY_PHONE_OFF);
        assertFalse(players.get(0).isPlaying());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}

/*
 * Starts DeviceLinkingService through Robolectric with a list of ServiceManagerType values in
 * EXTRA_SERVICE_TYPES and watches its effects from outside. It reads started-service intents from
 * the shadow Application, media key events and stream volume from the shadow AudioManager, and
 * MediaPlayers caught at creation. The music test replaces the watch with a GeonauteSdkManager
 * subclass whose connection succeeds at once and whose music mode is a PublishSubject the test
 * feeds. The test waits for the service to subscribe before sending events.
 * NotificationBridge.instance is cleared after every test.
 */
package com.torrodex.decathlonconnect.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.NotificationBridge;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserManager;
import unnamed.FirebaseAnalyticsManager;
import unnamed.MediaControlService;
import unnamed.PreferencesAppManager;
import unnamed.UserDeviceSdk2;

/**
 * With notification forwarding on, the device linking service hands the phone's message
 * notifications to the queue that sends them to the watch; notifications of other categories stay
 * on the phone. With music control on, the watch's keys reach the phone's players and its
 * find-my-phone rings the phone at full volume until found.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkingServiceTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheBridge() {
        // The bridge lives in a static field that outlasts a test within the same JVM, so it is
        // reset after each one.
        NotificationBridge.instance = null;
    }

    /**
     * The notification comes from another package and has only a category and a title set.
     */
    private static StatusBarNotification posted(String category, String title) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setCategory(category).setContentTitle(title).build();
        return new StatusBarNotification("com.example.chat", "com.example.chat", 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0L);
    }

    @Test
    public void aMessageGoesToTheWatchQueueOtherCategoriesDoNot() {
        // Only NOTIFICATION is listed, so the service is asked for notification forwarding alone.
        Intent start = new Intent(application, DeviceLinkingService.class)
                .putExtra(DeviceLinkingService.EXTRA_SERVICE_TYPES, new ArrayList<>(Collections.singletonList(ServiceManagerType.NOTIFICATION)));
        // create then startCommand delivers the intent as onStartCommand would, with flags 0 and
        // start id 1.
        DeviceLinkingService service = Robolectric.buildService(DeviceLinkingService.class, start).create().startCommand(0, 1).get();

        service.onNotificationPosted(posted(Notification.CATEGORY_PROGRESS, "Downloading"));
        // getNextStartedService returns null when nothing was started, so the progress
        // notification produced no queue intent.
        assertNull(shadowOf(application).getNextStartedService());

        service.onNotificationPosted(posted(Notification.CATEGORY_MESSAGE, "Hello from Ana"));
        // getNextStartedService consumes the intent it returns; the message intent carries
        // category msg and the title under the same key as Notification.EXTRA_TITLE.
        Intent queued = shadowOf(application).getNextStartedService();
        assertEquals(NotificationsQueue.class.getName(), queued.getComponent().getClassName());
        assertEquals("msg", queued.getStringExtra("category"));
        assertEquals("Hello from Ana", queued.getStringExtra("android.title"));
    }

    @Test
    public void theWatchsKeysReachThePlayersAndItsFindMyPhoneRingsAtFullVolumeUntilFound() throws InterruptedException {
        // A randomly named Realm gives this test its own empty database, unaffected by earlier
        // tests.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(application);
        account.setAccountId("ldid-1");
        // The watch is saved under the same account id, ldid-1, that the account provider now
        // holds.
        UserDeviceSdk2 stored = new UserDeviceSdk2();
        stored.applyAppModel("CW500M");
        stored.applyAppCategory("IDO");
        stored.storeSdkCategory("CW500M");
        stored.storeSdkConnectivity("BLE");
        stored.applySdkMacAddress("AA:BB:CC:DD:EE:01");
        // test() subscribes to the Completable, and only a subscription makes the save run.
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", stored, true).test();
        // The ring tone is a resource the media player knows the length of
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The watch, out of reach over BLE here: it connects at once and sends its music-mode events
        PublishSubject<SdkMusicControlEvent> watch = PublishSubject.create();
        DatabaseUserManager users = new DatabaseUserManager();
        // getInstance returns the process's single MediaControlService, so the SDK set here is
        // still the one used after the service is destroyed and built again.
        MediaControlService music = MediaControlService.Companion.getInstance((DecathlonConnectApplication) application);
        // Null is passed for the collaborators that the three overridden methods never touch.
        music.setGeonauteSdk(new GeonauteSdkManager(application, null, users, account, new PreferencesAppManager(application, users, account), null, new FirebaseAnalyticsManager(application)) {
            @Override
            public Single<SdkGenericDevice> connectDeviceWithTimeout(SdkPhysicalDevice device, boolean checkDeviceModelFlag) {
                return Single.just(new SdkGenericDevice(null));
            }

            @Override
            public Observable<SdkMusicControlEvent> enterMusicMode(SdkGenericDevice device) {
                return watch;
            }

            @Override
            public Completable exitMusicMode(SdkGenericDevice device) {
                return Completable.complete();
            }
        });
        AudioManager audio = (AudioManager) application.getSystemService(android.content.Context.AUDIO_SERVICE);
        // Volume 3 is the level the find-my-phone sequence must restore.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from now on is recorded, so the latest one can be checked for
        // playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Intent start = new Intent(application, DeviceLinkingService.class)
                .putExtra(DeviceLinkingService.EXTRA_SERVICE_TYPES, new ArrayList<>(Collections.singletonList(ServiceManagerType.IDO_MUSIC_CONTROLLER)));
        ServiceController<DeviceLinkingService> linking = Robolectric.buildService(DeviceLinkingService.class, start).create().startCommand(0, 1);
        // A PublishSubject drops events sent before anyone subscribes, so the test waits for the
        // service's subscription.
        awaitMusicMode(watch);

        watch.onNext(SdkMusicControlEvent.NEXT);
        // NEXT becomes a dispatched KEYCODE_MEDIA_NEXT key, the first media key dispatched in this
        // test.
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, shadowOf(audio).getDispatchedMediaKeyEvents().get(0).getKeyCode());
        watch.onNext(SdkMusicControlEvent.FIND_MY_PHONE_ON);
        // FIND_MY_PHONE_ON raises the music stream to its maximum, and OFF puts back the 3 set
        // earlier.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        watch.onNext(SdkMusicControlEvent.FIND_MY_PHONE_OFF);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The service is stopped and started again: the process's one music controller still rings
        linking.destroy();
        Robolectric.buildService(DeviceLinkingService.class, start).create().startCommand(0, 1);
        awaitMusicMode(watch);
        watch.onNext(SdkMusicControlEvent.FIND_MY_PHONE_ON);
        // The last player created belongs to the ring started after the restart, so its playing
        // shows that the new service reaches the same controller.
        assertTrue(players.get(players.size() - 1).isPlaying());
        watch.onNext(SdkMusicControlEvent.FIND_MY_PHONE_OFF);
    }

    private static void awaitMusicMode(PublishSubject<SdkMusicControlEvent> watch) throws InterruptedException {
        // Polls up to 200 times with a 20 ms sleep and a main-looper drain, about four seconds; it
        // returns without failing if no observer arrives, leaving the assertions that follow to
        // fail.
        for (int i = 0; i < 200 && !watch.hasObservers(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

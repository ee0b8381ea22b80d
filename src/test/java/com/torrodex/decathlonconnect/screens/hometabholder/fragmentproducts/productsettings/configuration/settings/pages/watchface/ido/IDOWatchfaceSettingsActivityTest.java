/*
 * Robolectric tests of the IDO watch face settings screen. Before each test a temporary folder
 * holding runner.zip is handed to ServerStandIns.start. After each test the servers are stopped,
 * the folder is deleted, and the two system properties and the static
 * SynchronizationFlowManagerImpl.instance set by the first test are cleared. The first test saves
 * a device in a fresh Realm and opens the screen. It waits with idleUntil for the list to fill,
 * taps the last row, asks the watch through SdkManager which face it shows, then opens the screen
 * a second time. The second test calls the view model's sort directly and then waits for the
 * screen to close itself.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import serverstandin.ServerStandIns;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DeviceEntityMapper;
import unnamed.SdkManager;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.WatchfaceDetail;
import com.torrodex.decathlonconnect.usecase.data.WatchfaceOrigin;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IDOWatchfaceSettingsActivityTest {

    /**
     * Used both for the ido.watch.mac property and as the saved device's MAC, so the two agree.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    /**
     * A new folder is made for each test. File.delete only removes an empty directory, so teardown
     * must delete runner.zip before it deletes the folder.
     */
    private File faces;
    private ServerStandIns servers;

    /** The server stand-ins, before the Application: the watch face service offers the file "runner.zip". */
    @Before
    public void startTheServers() throws Exception {
        faces = Files.createTempDirectory("faces").toFile();
        // The file is written before ServerStandIns.start is called with the folder, so it is
        // already present when the servers begin.
        Files.write(new File(faces, "runner.zip").toPath(), new byte[]{'P', 'K', 3, 4, 1, 2, 3, 4});
        servers = ServerStandIns.start(null, faces, null);
    }

    @After
    public void forgetTheWatch() throws Exception {
        servers.stop();
        // The file goes first, then its folder. Deleting a directory that still holds a file would
        // fail and leave it behind.
        new File(faces, "runner.zip").delete();
        faces.delete();
        // System properties are global to the JVM. They are cleared here so they do not reach
        // later tests in the same run.
        System.clearProperty("ido.watch.name");
        System.clearProperty("ido.watch.mac");
        // Clears the static instance so the next test does not start with the one built during
        // this test.
        SynchronizationFlowManagerImpl.instance = null;
    }

    /** Runs the main looper, with time for the background work, until the check passes (at most 10 s). */
    private static void idleUntil(java.util.function.BooleanSupplier check) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit. The loop stops early once check is true. On
        // timeout it returns quietly, so the caller must still assert the condition itself.
        for (int i = 0; i < 200 && !check.getAsBoolean(); i++) {
            // Idling runs the work posted to the main looper. The sleep gives work on other
            // threads time to progress between idles.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * The page lists the watch's own faces and those the watch face service offers (the stand-in's
     * folder holds "runner.zip"), under the titled custom watch face row; tapping the service's face
     * downloads it and installs it on the watch, which then shows it.
     */
    @Test
    public void theServicesFaceIsListedBesideTheWatchsAndATapInstallsIt() throws Exception {
        // With @LazyApplication on, the Application is only created at the first
        // RuntimeEnvironment.getApplication call, in the AccountProvider line below. These
        // properties are therefore already set when it starts.
        System.setProperty("ido.watch.name", "ID207");
        System.setProperty("ido.watch.mac", MAC);
        SynchronizationFlowManagerImpl.instance = null;
        // A Realm named by a random UUID gives this test an empty database not shared with other
        // tests.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        device.setSdkConnectivityEnumAsString("BLE");
        device.setSdkMacAddress(MAC);
        // test() subscribes so the save runs. Its observer is never checked.
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(device), true).test();
        IDOWatchfaceSettingsActivity page = Robolectric.buildActivity(IDOWatchfaceSettingsActivity.class,
                IDOWatchfaceSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), device)).setup().get();
        RecyclerView list = page.findViewById(R.id.watch_face_ido_watch_face_list);
        // Ends when rows appear or when the screen gives up and finishes, so a failed load does
        // not use the full 10 s.
        idleUntil(() -> list.getChildCount() > 0 || page.isFinishing());

        assertTrue(SharedSteps.texts(page.findViewById(R.id.watch_face_ido_wallpaper_action_button))
                .contains(page.getString(R.string.settings_section_watchface_custom)));
        List<String> names = SharedSteps.texts(list);
        // The service's face must be last, with at least one of the watch's faces before it. The
        // message prints the whole list when the check fails.
        assertTrue(names.toString(), names.size() > 1 && names.get(names.size() - 1).equals("runner"));
        View runner = list.getChildAt(list.getChildCount() - 1);
        // Before the tap, the service's face is not marked as the one shown.
        assertTrue(runner.findViewById(R.id.watch_face_ido_item_selected).getVisibility() != View.VISIBLE);
        SharedSteps.tap(runner);
        // the row is bound anew once the face is installed: it is then marked as the one shown
        idleUntil(() -> list.findViewHolderForAdapterPosition(names.size() - 1).itemView
                .findViewById(R.id.watch_face_ido_item_selected).getVisibility() == View.VISIBLE);
        // idleUntil does not fail on timeout, so the same condition is asserted here.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(names.size() - 1).itemView
                .findViewById(R.id.watch_face_ido_item_selected).getVisibility());

        SdkManager sdk = ((DecathlonConnectApplication) RuntimeEnvironment.getApplication()).getAppComponent().getAccountService();
        // connect and then getCurrentWatchFaceName ask the watch itself. It reports the face under
        // a .iwf name, not the .zip that was served.
        TestObserver<String> shown = sdk.connect(device).flatMap(sdk::getCurrentWatchFaceName).test();
        idleUntil(() -> shown.valueCount() > 0);
        shown.assertValue("runner.iwf");

        // the next visit lists the installed face once, as the service's face, marked as the one shown
        IDOWatchfaceSettingsActivity again = Robolectric.buildActivity(IDOWatchfaceSettingsActivity.class,
                IDOWatchfaceSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), device)).setup().get();
        RecyclerView listAgain = again.findViewById(R.id.watch_face_ido_watch_face_list);
        idleUntil(() -> listAgain.getChildCount() > 0 || again.isFinishing());
        // Equality with the first visit's names proves the same order and the same count, so the
        // installed face did not also appear as one of the watch's own.
        assertEquals(names, SharedSteps.texts(listAgain));
        assertEquals(View.VISIBLE, listAgain.getChildAt(listAgain.getChildCount() - 1)
                .findViewById(R.id.watch_face_ido_item_selected).getVisibility());
    }

    /**
     * The id doubles as the name. saved fills both the fifth and the seventh constructor
     * arguments, and the sixth is always false.
     */
    private static WatchfaceDetail face(String id, WatchfaceOrigin origin, boolean saved) {
        return new WatchfaceDetail(id, origin, id, null, saved, false, saved);
    }

    /** The list shows the watch's own faces first, then the catalogue's, saved ones first, newest first; a watch out of reach closes the screen with an error. */
    @Test
    public void watchFacesListOrderAndAnUnreachableWatch() throws InterruptedException {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        device.setSdkConnectivityEnumAsString("BLE");
        device.setSdkMacAddress("AA:BB:CC:DD:EE:FF");
        // Unlike the first test, this one sets no ido.watch properties, no account and no Realm,
        // and saves no device.
        IDOWatchfaceSettingsActivity activity = Robolectric.buildActivity(IDOWatchfaceSettingsActivity.class,
                IDOWatchfaceSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), device)).setup().get();

        WatchfaceDetail cloud1 = face("1", WatchfaceOrigin.CLOUD, true);
        WatchfaceDetail cloud2 = face("2", WatchfaceOrigin.CLOUD, false);
        WatchfaceDetail cloud3 = face("3", WatchfaceOrigin.CLOUD, false);
        WatchfaceDetail watch = face("w", WatchfaceOrigin.WATCH, true);
        // Worked example: the input cloud2, watch, cloud1, cloud3 comes out as watch, then saved
        // cloud1, then the unsaved cloud3 before cloud2.
        assertEquals(Arrays.asList(watch, cloud1, cloud3, cloud2),
                activity.getViewModel().mergeAndSortWatchfaces(Arrays.asList(cloud2, watch, cloud1, cloud3)));

        // The same wait as idleUntil, written out, ending as soon as the screen finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        // The closing toast must be the generic unknown-error string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.generic_error_unknown), ShadowToast.getTextOfLatestToast());
    }
}

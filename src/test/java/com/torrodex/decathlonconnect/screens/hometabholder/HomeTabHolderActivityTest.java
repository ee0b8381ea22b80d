package com.torrodex.decathlonconnect.screens.hometabholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.SwitchToConnectModeActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.DashboardFragment;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashSet;
import java.util.Set;

import unnamed.AccountProvider;
import unnamed.DatabaseUserManager;
import unnamed.PreferencesAppManager;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.SynchronizationState;
import unnamed.DevicesListFragment;
import unnamed.SettingsFragment;
import unnamed.SportActivitiesFragment;

/**
 * The home screen as the splash screen opens it: its graph, the dashboard first, the bottom bar's
 * tabs, the rating prompt, and the way a sync the server refuses sends the user back to the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabHolderActivityTest {

    private ActivityController<HomeTabHolderActivity> controller;

    @Before
    public void bindTheFirmwareService() {
        // The firmware manager binds its service as on a phone: the service's own binder answers
        FirmwareServiceBinding.answerWithTheService();
    }

    @After
    public void closeTheScreen() {
        // The sync flow outlives the screen (one per process): its observers leave with the screen,
        // and the next test starts with a new flow, as a new process would
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        SynchronizationFlowManagerImpl.instance = null;
    }

    private HomeTabHolderActivity start() {
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).create().start().postCreate(null).resume();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void tap(HomeTabHolderActivity home, int item) {
        home.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(HomeTabHolderActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_main_holder);
    }

    private static HttpException httpError(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), "{}")));
    }

    @Test
    public void opensOnTheDashboardAndEachTabShowsItsScreen() {
        HomeTabHolderActivity home = start();
        assertTrue(shown(home) instanceof DashboardFragment);

        tap(home, R.id.menu_bottomnavigationview_sports);
        assertTrue(shown(home) instanceof SportActivitiesFragment);
        tap(home, R.id.menu_bottomnavigationview_devices);
        assertTrue(shown(home) instanceof DevicesListFragment);
        tap(home, R.id.menu_bottomnavigationview_profile);
        assertTrue(shown(home) instanceof SettingsFragment);
        tap(home, R.id.menu_bottomnavigationview_daily);
        assertTrue(shown(home) instanceof DashboardFragment);
        assertEquals(0, home.currentTab);
    }

    /** The four tabs show four different icons, and the selected tab's icon is tinted apart from the others. */
    @Test
    public void eachTabShowsItsOwnIconAndTheSelectedOneStandsOut() throws Exception {
        HomeTabHolderActivity home = start();
        BottomNavigationView bar = home.findViewById(R.id.navigation_view);
        // the art each tab's menu item names
        Set<String> icons = new HashSet<>();
        XmlResourceParser menu = home.getResources().getXml(R.menu.menu_bottomnavigationview);
        for (int event = menu.getEventType(); event != XmlPullParser.END_DOCUMENT; event = menu.next()) {
            if (event == XmlPullParser.START_TAG && menu.getName().equals("item")) {
                XmlResourceParser art = home.getResources().getXml(
                        menu.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "icon", 0));
                StringBuilder drawn = new StringBuilder();
                for (int part = art.getEventType(); part != XmlPullParser.END_DOCUMENT; part = art.next()) {
                    for (int i = 0; part == XmlPullParser.START_TAG && i < art.getAttributeCount(); i++) {
                        drawn.append(art.getName()).append(art.getAttributeName(i)).append(art.getAttributeValue(i));
                    }
                }
                icons.add(drawn.toString());
            }
        }
        assertEquals(bar.getMenu().size(), icons.size());
        assertEquals(4, icons.size());
        ColorStateList tint = bar.getItemIconTintList();
        assertNotEquals(tint.getColorForState(new int[]{android.R.attr.state_checked}, 0),
                tint.getColorForState(new int[]{-android.R.attr.state_checked}, 0));
    }

    /** The sync's states the screen reacts to: a watch recording an activity, a watch to wake by hand. */
    @Test
    public void aRecordingWatchIsToldAndAWatchToWakeOpensTheConnectModeScreen() {
        HomeTabHolderActivity home = start();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the resume asked for are not what this test looks at
        }

        home.syncStateSource.updateState(new SynchronizationState(SynchronizationStateType.SYNC_STATE_DEVICE_IS_RECORDING, null, null, null, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(SynchronizationStateType.SYNC_STATE_IDLE, home.syncStateSource.getState());

        home.syncStateSource.updateState(new SynchronizationState(SynchronizationStateType.SYNC_STATE_MANUAL_CONNECT_REQUESTED, null, null, null, null, ConfigDeviceModel.ONMOVE200));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SwitchToConnectModeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ConfigDeviceModel.ONMOVE200, next.getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL"));
    }

    /** A 401/403 during sync ends the local session and opens the login page; other errors don't. */
    @Test
    public void aRefusedSyncSignsOutLocallyAndOpensTheLoginPage() throws Exception {
        AccountProvider account = new AccountProvider(RuntimeEnvironment.getApplication());
        account.setCguValidated(true);
        account.setPrivacyNoticeValidated(true);
        HomeTabHolderActivity home = start();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the resume asked for are not what this test looks at
        }

        home.onSyncError(httpError(500));
        home.onSyncError(new IllegalStateException("bluetooth off"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onSyncError(httpError(401));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the login page was not opened", next);
        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(account.isTermsValidated());
    }

    /** The twelfth successful sync brings the rating prompt; "rate" opens the store page and the prompt doesn't come back. */
    @Test
    public void theTwelfthSyncAsksForARatingAndRatingOpensTheStore() {
        HomeTabHolderActivity home = start();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the resume asked for are not what this test looks at
        }
        PreferencesAppManager preferences = new PreferencesAppManager(RuntimeEnvironment.getApplication(), new DatabaseUserManager(),
                new AccountProvider(RuntimeEnvironment.getApplication()));
        String ratingTag = HomeTabHolderActivity.TAG + ".RatingDialog";

        for (int sync = 0; sync < 12; sync++) {
            assertNull(home.getSupportFragmentManager().findFragmentByTag(ratingTag));
            preferences.incrementSyncSuccessNumber();
            shadowOf(Looper.getMainLooper()).idle();
        }
        DialogFragment rating = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(ratingTag);
        rating.requireView().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        preferences.incrementSyncSuccessNumber();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(ratingTag));
    }

    /** The error screen shows its headline above the buttons, and "Close" keeps its label. */
    @Test
    public void theErrorScreenShowsItsHeadlineApartFromTheCloseButton() {
        HomeTabHolderActivity home = start();
        home.showErrorFragment();
        shadowOf(Looper.getMainLooper()).idle();

        android.view.View error = shown(home).requireView();
        assertEquals(home.getString(R.string.generic_error_retry_message_description),
                ((android.widget.TextView) error.findViewById(R.id.headline_text)).getText().toString());
        assertEquals(home.getString(R.string.generic_button_close),
                ((android.widget.TextView) error.findViewById(R.id.close_button)).getText().toString());
    }

    /** Syncs counted before the home screen opens (the twelfth at the end of the last visit) bring the prompt on its resume. */
    @Test
    public void aRatingDueBeforeTheHomeOpensAsksOnItsResume() {
        PreferencesAppManager preferences = new PreferencesAppManager(RuntimeEnvironment.getApplication(), new DatabaseUserManager(),
                new AccountProvider(RuntimeEnvironment.getApplication()));
        for (int sync = 0; sync < 12; sync++) {
            preferences.incrementSyncSuccessNumber();
        }

        HomeTabHolderActivity home = start();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HomeTabHolderActivity.TAG + ".RatingDialog"));
    }
}

/*
 * Checks the product settings screen for a CW500, seeded the way a logged-in account would be. The
 * Realm database is seeded with the account's profile and the device, and the activity is launched
 * with that device and a set of remote settings. The test then reads the visible sections and
 * rows, feeds a do-not-disturb page result back to the screen, and presses back to see the save
 * prompt. The helpers read only views that are actually on screen, so a hidden or zero-width label
 * fails the test instead of passing silently.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.doNotDisturb.DoNotDisturbActivity;
import com.torrodex.decathlonconnect.views.buttons.AbstractSettingsButtonAction;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonGoTo;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.DeviceEntityMapper;
import unnamed.DeviceWatchSettings;

@RunWith(RobolectricTestRunner.class)
public class ProductSettingsConfigurationActivityTest {

    /** The key the settings screen reads a page's result under. */
    private static final String EXTRA_SETTINGS_RESULT = "generic_settings_result_key";

    /**
     * A label hidden by itself or by any ancestor, or laid out with zero width, fails here before
     * its text is read.
     */
    private static String shownText(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0);
        return ((TextView) view).getText().toString();
    }

    /**
     * Walks the tree depth first in layout order and skips whole hidden subtrees. It stops at each
     * AbstractSettingsButtonAction, so a row counts once and rows nested inside a row are never
     * collected.
     */
    private static void collectRows(View view, List<View> rows) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof AbstractSettingsButtonAction) {
            rows.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /** The settings of a CW500 (the account's profile stored, as after login) show the rows it supports; a page's answer is taken in, and leaving asks whether to save. */
    @Test
    public void theHubShowsTheWatchRowsTakesAPageResultAndAsksToSave() {
        // Work scheduled on the main thread now runs at once on the calling thread, so the
        // blocking save below completes without idling the looper. The reset afterwards gives the
        // activity the normal scheduler back.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(RuntimeEnvironment.getApplication());
        // A random database name per run keeps rows saved by other tests in the same JVM out of
        // this one.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The account id, the profile id and the owner id of the saved device are all "ldid-1".
        // The screen can only find the device through a profile that matches the current account.
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        DatabaseUserInfo profile = new DatabaseUserInfo();
        profile.setId("ldid-1");
        new DatabaseUserManager().saveUserInfo(profile);
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        device.setSdkMacAddress("AA:BB");
        // blockingAwait makes sure the device row exists before the activity starts and queries
        // it.
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", DeviceEntityMapper.COMPANION.toDatabase(device), true).blockingAwait();
        RxAndroidPlugins.reset();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSettingsConfigurationActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device)
                .putExtra("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS",
                        new DeviceWatchSettings(new ProductSettingsIDO(), new UserSettingsGeneric(), true, new ArrayList<WatchAlarm>()));
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and measured.
        ProductSettingsConfigurationActivity hub = Robolectric.buildActivity(ProductSettingsConfigurationActivity.class, intent).setup().get();
        // Runs anything the activity posted to the main looper while starting, so the row
        // visibility below is final.
        shadowOf(Looper.getMainLooper()).idle();

        // For this model the wrist and do-not-disturb sections are shown, while the
        // pages-configuration section stays GONE.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.wristGroup).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.doNotDisturbGroup).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.pagesConfigurationGroup).getVisibility());
        // every row shown has its name, under its section's title
        assertEquals(hub.getString(R.string.product_settings_configuration_general), shownText(hub.findViewById(R.id.textViewHeaderGeneralSettings)));
        assertEquals(hub.getString(R.string.settings_section_goals), shownText(hub.findViewById(R.id.textViewHeaderGoals)));
        assertEquals(hub.getString(R.string.settings_section_dnd), shownText(hub.findViewById(R.id.doNotDisturbGoToButton)
                .findViewById(R.id.textview_dkct_button_expendable_title)));
        List<View> rows = new ArrayList<>();
        collectRows(hub.findViewById(R.id.product_settings_configuration_scrollview), rows);
        // More than ten visible rows guards against a walk that found almost nothing and would
        // pass the loop vacuously.
        assertTrue(rows.size() > 10);
        for (View row : rows) {
            // Switch rows and go-to rows keep their title in different child views. The failure
            // message is the row's resource name, so an empty title points to its row.
            TextView title = row.findViewById(row instanceof SettingsButtonSwitch ? R.id.title_text : R.id.textview_dkct_button_expendable_title);
            assertFalse(hub.getResources().getResourceEntryName(row.getId()), shownText(title).isEmpty());
        }

        // the distance goal in kilometres
        assertEquals("5 km", shownText(hub.findViewById(R.id.goToDistanceGoal).findViewById(R.id.textview_dkct_button_expendable_value)));

        // The row's tap handler (its ButterKnife click goes through a debouncer shared by every test).
        ((SettingsButtonGoTo) hub.findViewById(R.id.doNotDisturbGoToButton)).onViewClicked();
        // The click must have started DoNotDisturbActivity for a result;
        // getNextStartedActivityForResult pops that request so its intent can be answered.
        ShadowActivity shadow = shadowOf(hub);
        Intent page = shadow.getNextStartedActivityForResult().intent;
        assertEquals(DoNotDisturbActivity.class.getName(), page.getComponent().getClassName());
        DndSettings dnd = new DndSettings();
        dnd.setState(DndSettings.State.ON);
        // Delivers RESULT_OK with a do-not-disturb state of ON under the key the screen reads, as
        // if the page had been left normally.
        shadow.receiveResult(page, Activity.RESULT_OK, new Intent().putExtra(EXTRA_SETTINGS_RESULT, dnd));
        shadowOf(Looper.getMainLooper()).idle();

        // The screen now holds a change it has not sent, so back shows the save dialog under TAG
        // plus ".SaveProductSettingsDialog" instead of closing.
        hub.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(hub.getSupportFragmentManager().findFragmentByTag(ProductSettingsConfigurationActivity.TAG + ".SaveProductSettingsDialog"));
    }
}

/*
 * Checks that the navigation tutorial is offered once: the test clears the stored displayed flag,
 * hosts a DashboardFragment in an app activity whose firmware service binding is answered by a
 * real service binder, and expects the tutorial dialog on the first dashboard, its button to start
 * the tutorial activity, and no dialog in a second host.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightActivity;
import com.torrodex.decathlonconnect.screens.onboarding.navigation.NavigationTutorialActivity;

import unnamed.AccountProvider;
import unnamed.DatabaseUserManager;
import unnamed.PreferencesAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private static DashboardFragment showDashboard(FragmentActivity host) {
        DashboardFragment dashboard = new DashboardFragment();
        Bundle args = new Bundle();
        args.putInt("com.torrodex.decathlonconnect.extra.DASHBOARD_MODE", 1);
        dashboard.setArguments(args);
        // commitNow adds the fragment at once, and idling the main looper runs what it posted, so
        // a dialog it shows can be found by tag on return.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, dashboard).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** After an update, the first dashboard shown offers the navigation tutorial, which opens from its button; later dashboards don't offer it again. */
    @Test
    public void theNavigationTutorialIsOfferedOnce() {
        Application application = RuntimeEnvironment.getApplication();
        // A fresh install counts as shown; the update of an older version asks for it (DeviceSyncTask).
        new PreferencesAppManager(application, new DatabaseUserManager(), new AccountProvider(application)).setNavigationTutorialDisplayed(false);
        // The dashboard is hosted by a details screen of the app (a ComponentBaseActivity), which binds the
        // firmware service as on a phone.
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, FirmwareUpgradeService.class),
                Robolectric.buildService(FirmwareUpgradeService.class).create().get().onBind(new Intent()));
        // The host is built only after the binding is registered, so its bind finds the firmware
        // service.
        FragmentActivity host = Robolectric.buildActivity(HomeDailyDetailsNightActivity.class).setup().get();

        showDashboard(host);
        // The dialog is looked up by tag in the host activity's fragment manager, not in the
        // dashboard's child manager.
        DialogFragment tutorial = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DIALOG_NAVIGATION_TUTORIAL");
        assertNotNull(tutorial);
        // Clicking records the started intent in the shadow application instead of launching
        // anything.
        tutorial.requireView().findViewById(R.id.onboarding_dialog_tutorial_button).performClick();
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(NavigationTutorialActivity.class.getName(), opened.getComponent().getClassName());

        FragmentActivity later = Robolectric.buildActivity(HomeDailyDetailsNightActivity.class).setup().get();
        showDashboard(later);
        // In a second host and dashboard the tutorial dialog must be absent now that it has been
        // offered once.
        assertNull(later.getSupportFragmentManager().findFragmentByTag("DIALOG_NAVIGATION_TUTORIAL"));
    }
}

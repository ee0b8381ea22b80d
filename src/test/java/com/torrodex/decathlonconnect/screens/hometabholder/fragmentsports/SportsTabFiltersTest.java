package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.torrodex.decathlonconnect.Host;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import serverstandin.ServerStandIns;
import unnamed.AccountProvider;
import unnamed.DatabaseUserManager;
import unnamed.PreferencesAppManager;
import unnamed.SportActivitiesFragment;
import unnamed.SynchronizationFlowManagerImpl;

/**
 * The Sports tab of a user signed in through the stand-ins (standin/two-days.json: a run on 5 April
 * 2025 and a ride the day after): its filters list what was picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SportsTabFiltersTest {

    private ServerStandIns servers;
    private SportActivitiesFragment sports;

    /** Lets the app work until the check passes (the list pages from the server in the background). */
    private static <T> T await(Supplier<T> value, Predicate<T> until) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds of sleep; if the check never passes, the
        // last value is still returned, so the caller's assertion fails on what was actually
        // shown.
        for (int i = 0; i < 500 && !until.test(value.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    /**
     * Waits until exactly one of the two activities is listed: the inequality is true when one
     * name is present and the other is not, which is what a filter that took effect leaves.
     */
    private List<String> listed() throws InterruptedException {
        return await(() -> SharedSteps.texts(sports.requireView().findViewById(R.id.homeSportsActivityList)),
                texts -> texts.contains("Saturday run") != texts.contains("Sunday ride"));
    }

    /** The sheet the filter opened, by its tag. */
    private View sheet(String tag) {
        Fragment sheet = sports.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        // requireDialog throws if the fragment has no dialog, so a tag that names a plain fragment
        // fails here rather than later.
        return ((DialogFragment) sheet).requireDialog().getWindow().getDecorView();
    }

    @Before
    public void signInAndOpenTheSportsTab() throws Exception {
        // the server stand-ins start before the Application is created, as the start command does
        servers = ServerStandIns.start(new File("src/test/resources/standin/two-days.json"), null, null);
        Application application = RuntimeEnvironment.getApplication();
        // A randomly named store gives each test an empty database, so activities saved by an
        // earlier test cannot appear in this list.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        FirmwareServiceBinding.answerWithTheService();
        Host host = SharedSteps.loggedIn(application);
        host.start(new Intent(application, HomeTabHolderActivity.class));
        Activity home = host.follow(activity -> activity instanceof HomeTabHolderActivity, 10_000);
        // the dashboard has read the account's sports (the filter's) before the user turns to the Sports tab
        PreferencesAppManager preferences = new PreferencesAppManager(application, new DatabaseUserManager(), new AccountProvider(application));
        // The filter sheet reads the sport ids from these preferences, so the tab is opened only
        // after both sports of the seeded account are stored.
        assertEquals(2, await(preferences::getFilterSportIds, ids -> ids.size() == 2).size());

        SharedSteps.tap(home.findViewById(R.id.menu_bottomnavigationview_sports));
        // The fragment is created after the tap and its view later still, so both must be non-null
        // before the list is read.
        sports = await(() -> findSports(home), fragment -> fragment != null && fragment.getView() != null);
        List<String> texts = await(() -> SharedSteps.texts(sports.requireView().findViewById(R.id.homeSportsActivityList)),
                shown -> shown.containsAll(Arrays.asList("Saturday run", "Sunday ride")));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Saturday run", "Sunday ride")));
    }

    private static SportActivitiesFragment findSports(Activity home) {
        for (Fragment fragment : ((HomeTabHolderActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SportActivitiesFragment) {
                return (SportActivitiesFragment) fragment;
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
        // Stopping Koin lets the next test's application start its own container instead of
        // finding this test's still registered.
        GlobalContext.INSTANCE.stopKoin();
        // Clears the static instance, so the next test builds its own manager instead of
        // inheriting one bound to this test's application.
        SynchronizationFlowManagerImpl.instance = null;
    }

    /** The sports sheet lists the account's sports; the one ticked leaves its activities only. */
    @Test
    public void theSportsSheetListsTheSportsAndTheListKeepsThePickedOne() throws Exception {
        SharedSteps.tap(SharedSteps.find(sports.requireView(), "Sports"));
        View sheet = sheet("sports_filter_bottomsheet");
        List<String> texts = SharedSteps.texts(sheet);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Running", "Bike")));

        SharedSteps.tap(SharedSteps.find(sheet, "Bike"));
        // Ticking Bike must leave only the ride, in the single-element list names returns.
        assertEquals(Collections.singletonList("Sunday ride"), names(listed()));
    }

    /** One day picked in the date sheet lists that day's activities, not the next day's. */
    @Test
    public void aSingleDayListsThatDaysActivitiesOnly() throws Exception {
        SharedSteps.tap(SharedSteps.find(sports.requireView(), "Date"));
        View sheet = sheet("date_filter_bottomsheet");
        // The toggle puts the sheet into single-date mode before the date text is tapped to open
        // the picker.
        SharedSteps.tap(sheet.findViewById(R.id.toggleButton));
        SharedSteps.tap(sheet.findViewById(R.id.singleDateText));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 3 is April: this picks 5 April 2025, the day of
        // the run.
        picker.updateDate(2025, 3, 5);
        SharedSteps.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(Collections.singletonList("Saturday run"), names(listed()));
    }

    private static List<String> names(List<String> texts) {
        // Drops every other text, such as headers and figures, and keeps the two activity names in
        // their on-screen order; the passed list itself is changed and returned.
        texts.retainAll(Arrays.asList("Saturday run", "Sunday ride"));
        return texts;
    }
}

/*
 * Drives the home screen under Robolectric through one whole dashboard edit. Widget configs are
 * written to a new Realm, the activity is built, and the test clicks the Edit footer of a card
 * page. It then switches one widget on, moves another to the top and clicks Done. Each step polls
 * with waitFor, which sleeps and then drains the main looper, because the screens load their data
 * off the main thread and post the results back. The controller field is shared with tearDown,
 * which closes the activity and clears the sync manager singleton.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.editdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig.DatabaseWidgetConfigType;
import com.torrodex.decathlonconnect.data.model.settings.WidgetConfigType;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.DashboardFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import unnamed.AccountProvider;
import unnamed.ActivityHistoryFragment;
import unnamed.DatabaseUserManager;
import unnamed.SynchronizationFlowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class EditDashboardFragmentTest {

    /**
     * Set by the test and read by tearDown; it stays null if the test fails before the activity is
     * built, which tearDown checks for.
     */
    private ActivityController<HomeTabHolderActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the activity through the rest of its lifecycle so its fragments and observers
            // are released before the next test starts.
            controller.pause().stop().destroy();
        }
        // The singleton is static and would outlive the activity; clearing it makes each test
        // start without one.
        SynchronizationFlowManagerImpl.instance = null;
    }

    /**
     * Builds a stored config from the widget type's id, the ordinal of its database type and the
     * given enabled flag.
     */
    private static DatabaseWidgetConfig widget(WidgetConfigType type, boolean enabled) {
        return new DatabaseWidgetConfig(type.getTypeId(), type.getDatabaseType().ordinal(), enabled);
    }

    private static void assertShown(View view) {
        // isShown needs the view and every ancestor visible and attached, and a positive width and
        // height also need a layout pass, so an attached but unmeasured view fails; the message
        // names the view.
        assertTrue(view + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    /**
     * Checks the condition before each round, so it returns at once if the condition already
     * holds. Otherwise it sleeps 20 ms and drains the main looper, for at most 300 rounds (about 6
     * seconds). On timeout it returns without failing, and the next assertion reports the failure.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The sleep lets background work finish and post its result; idle then runs whatever
            // was posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Fragment shown() {
        // Looked up anew on each call, so a poll sees a fragment that was replaced after a click.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_main_holder);
    }

    /**
     * The dashboard's Edit button opens the editor on the stored widgets; a widget switched on and
     * one dragged to the top are saved in their new order, and the dashboard comes back.
     */
    @Test
    public void editedWidgetsAreSavedInTheirNewOrder() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        // A random name gives the test its own empty Realm, so widgets stored by another test
        // cannot show up.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        FirmwareServiceBinding.answerWithTheService();
        new AccountProvider(application).setAccountId("ldid-1");
        DatabaseUserManager store = new DatabaseUserManager();
        // Stored order is daily on, sport off, body on; blockingAwait finishes the write before
        // the activity starts reading.
        store.saveWidgetConfigs(Arrays.asList(widget(WidgetConfigType.DAILY_ACTIVITY, true),
                widget(WidgetConfigType.SPORT_ACTIVITY, false), widget(WidgetConfigType.BODY, true))).blockingAwait();

        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).setup();
        // One-element arrays let the polling lambdas hand a result back, since a lambda may only
        // capture effectively final locals.
        ActivityHistoryFragment[] page = {null};
        waitFor(() -> {
            // Scans all child pages on every call; if several qualify, the last one in the
            // manager's list is kept.
            for (Fragment child : shown().getChildFragmentManager().getFragments()) {
                // A page qualifies once its adapter exists and holds item types, that is, once its
                // cards are loaded.
                if (child instanceof ActivityHistoryFragment && ((ActivityHistoryFragment) child).adapter != null
                        && !((ActivityHistoryFragment) child).adapter.itemTypes.isEmpty()) {
                    page[0] = (ActivityHistoryFragment) child;
                }
            }
            return page[0] != null;
        });
        // The Edit button closes the list of cards.
        RecyclerView cards = page[0].binding.recyclerView;
        // The footer with Edit is the last item, and a RecyclerView only creates views near its
        // scroll position, so it must be scrolled there before findViewById can find the button.
        cards.scrollToPosition(page[0].adapter.getItemCount() - 1);
        waitFor(() -> cards.findViewById(R.id.widget_footer_button_title) != null);
        TextView edit = cards.findViewById(R.id.widget_footer_button_title);
        // Compared with the string resource, so the check follows the app's own text.
        assertEquals(application.getString(R.string.widget_footer_button_edit), edit.getText().toString());
        assertShown(edit);
        edit.performClick();

        EditDashboardFragment[] editor = {null};
        waitFor(() -> {
            Fragment dashboard = shown();
            // Right after the click the dashboard may not be attached yet; only an added
            // DashboardFragment is asked for its child.
            if (dashboard instanceof DashboardFragment && dashboard.isAdded()) {
                Fragment child = dashboard.getChildFragmentManager().findFragmentById(R.id.edit_dashboard_container);
                editor[0] = child instanceof EditDashboardFragment ? (EditDashboardFragment) child : null;
            }
            // Three configs means the editor has loaded every stored widget, not just been
            // created.
            return editor[0] != null && editor[0].configs.size() == 3;
        });
        List<DatabaseWidgetConfigType> listed = new ArrayList<>();
        for (DatabaseWidgetConfig config : editor[0].configs) {
            listed.add(config.getConfigType());
        }
        assertEquals(List.of(DatabaseWidgetConfigType.DAILY_ACTIVITY, DatabaseWidgetConfigType.SPORT_ACTIVITY, DatabaseWidgetConfigType.BODY), listed);

        RecyclerView rows = editor[0].requireView().findViewById(R.id.edit_dashboard_list);
        // Row views are laid out after the configs arrive, so this waits for all three rows.
        waitFor(() -> rows.getChildCount() == 3);
        // Row 1 holds the sport widget, the one stored switched off.
        View sportsSwitch = rows.getChildAt(1).findViewById(R.id.edit_dashboard_widget_enabled);
        assertShown(sportsSwitch);
        sportsSwitch.performClick();
        // A drag to the top passes each row on its way.
        editor[0].moveWidget(2, 1);
        editor[0].moveWidget(1, 0);
        View done = editor[0].requireView().findViewById(R.id.edit_dashboard_done);
        assertShown(done);
        // Done saves asynchronously, so the wait below polls until the pager holder is visible
        // again.
        done.performClick();

        // Once saved, the dashboard shows its cards again.
        waitFor(() -> shown().requireView().findViewById(R.id.fragment_pager_holder).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, shown().requireView().findViewById(R.id.fragment_pager_holder).getVisibility());
        // Read straight from the store, so this checks what was saved rather than what the screen
        // shows.
        List<DatabaseWidgetConfig> saved = store.getWidgetConfigs().blockingGet();
        assertEquals(Arrays.asList(DatabaseWidgetConfigType.BODY, DatabaseWidgetConfigType.DAILY_ACTIVITY, DatabaseWidgetConfigType.SPORT_ACTIVITY),
                Arrays.asList(saved.get(0).getConfigType(), saved.get(1).getConfigType(), saved.get(2).getConfigType()));
        // Widget ids are renumbered 0 to 2 to match the new positions.
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(saved.get(0).getWidgetId(), saved.get(1).getWidgetId(), saved.get(2).getWidgetId()));
        // The third saved widget is sport, switched on by the click above.
        assertTrue(saved.get(2).isWidgetEnabled());
    }
}

/*
 * Drives DashboardPresenter against a recording fake view and the shared SelectedDateHolder
 * singleton. The fake logs each view call as a string, so the test can check both which dashboard
 * is shown and how often the date is refreshed. Date moves are read back from the holder. The
 * holder's date is captured when the test instance is built and restored after each test, so other
 * tests find it unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardPresenterTest {

    /** The date the daily screens share, given back when the test ends. */
    private final Date sharedDate = SelectedDateHolder.getInstance().getDate();

    @After
    public void giveBackTheSharedDate() {
        SelectedDateHolder.getInstance().setDate(sharedDate);
    }

    static class Screen implements DashboardViewContract {
        final List<String> calls = new ArrayList<>();
        /**
         * Mode 1 makes isDefaultMode false, so initialize goes to the view-type dashboard rather
         * than the default one.
         */
        int mode = 1;

        @Override public boolean isDefaultMode() { return mode == 0; }
        /**
         * The view type echoed back in the "view 2" call.
         */
        @Override public int getViewType() { return 2; }
        @Override public void showDefaultDashboard() { calls.add("default"); }
        @Override public void showDashboardWithView(int viewType) { calls.add("view " + viewType); }
        @Override public void openEditDashboard() { calls.add("edit"); }
        @Override public void refreshDate() { calls.add("refresh"); }
        @Override public void updateChildPages(int position) { }
        @Override public void disconnectDevice() { calls.add("disconnect"); }
        @Override public void onSyncRequested() { }
        @Override public void onDeviceSelected(UserDeviceSdk device) { }
        @Override public void onDisplayModeChanged(int displayMode) { }
        @Override public void onEditDashboardClosed() { }
    }

    /** The dashboard of the fragment's mode is shown (with the editor when asked), and the date moves by the bar's period, never past today. */
    @Test
    public void dashboardShowsItsModeAndMovesTheSelectedDateByPeriod() {
        Screen screen = new Screen();
        DashboardPresenter presenter = new DashboardPresenter();
        presenter.attachView(screen);
        // True also opens the editor, which is logged after the dashboard is shown.
        presenter.initialize(true);
        assertEquals(List.of("view 2", "edit"), screen.calls);

        Date tenDaysAgo = DateUtils.addDays(new Date(), -10);
        SelectedDateHolder.getInstance().setDate(tenDaysAgo);
        // Period 3 moves one day, so ten days ago becomes eleven days ago.
        presenter.showPreviousDate(3);
        assertEquals(DateUtils.addDays(tenDaysAgo, -1), SelectedDateHolder.getInstance().getDate());
        // Period 2 moves seven days: from eleven days ago to four days ago, which the test writes
        // as tenDaysAgo plus 6.
        presenter.showNextDate(2);
        assertEquals(DateUtils.addDays(tenDaysAgo, 6), SelectedDateHolder.getInstance().getDate());
        Date now = new Date();
        SelectedDateHolder.getInstance().setDate(now);
        // A forward move from now would pass today, so the date stays exactly at now.
        presenter.showNextDate(3);
        assertEquals(now, SelectedDateHolder.getInstance().getDate());
        // Each of the three moves refreshes the view, the blocked one included.
        assertEquals(List.of("view 2", "edit", "refresh", "refresh", "refresh"), screen.calls);
    }
}

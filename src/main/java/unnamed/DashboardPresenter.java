/*
 * Drives the daily dashboard through DashboardViewContract. attachView must come first, because
 * every other method calls the view field and would throw on null. Date moves go through the
 * process-wide SelectedDateHolder and are shifted by the date bar's static helper. After each move
 * the view re-reads the date through refreshDate.
 */
package unnamed;

import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar;

import java.util.Date;

/**
 * Presenter of the daily tab's dashboard: which dashboard to show, the edit screen, moving the
 * selected date one period back or forward, and a sync on request.
 */
public class DashboardPresenter {

    public DashboardViewContract view;

    public void attachView(DashboardViewContract view) {
        this.view = view;
    }

    /**
     * Shows the dashboard of the view's mode, then the edit screen when it was asked for.
     */
    public void initialize(boolean showEditDashboard) {
        // isDefaultMode true maps to mode 0 and the default dashboard. false maps to 1, which
        // shows the dashboard built for the view's type.
        loadDashboard(view.isDefaultMode() ? 0 : 1, view.getViewType());
        if (showEditDashboard) {
            view.openEditDashboard();
        }
    }

    public void loadDashboard(int mode, int viewType) {
        // Any mode other than 0 counts as non-default, so viewType matters only on that branch.
        if (mode == 0) {
            view.showDefaultDashboard();
        } else {
            view.showDashboardWithView(viewType);
        }
    }

    /**
     * One day, week, month or year back, following the date bar's display mode.
     */
    public void showPreviousDate(int dateDisplayMode) {
        shiftSelectedDate(-1, dateDisplayMode);
    }

    /**
     * One period forward; never past today.
     */
    public void showNextDate(int dateDisplayMode) {
        shiftSelectedDate(1, dateDisplayMode);
    }

    /**
     * The callers pass shift as -1 or 1. The holder is updated before refreshDate so the view
     * reads the new date, not the old one.
     */
    public void shiftSelectedDate(int shift, int dateDisplayMode) {
        SelectedDateHolder holder = SelectedDateHolder.getInstance();
        Date date = DecathlonConnectDateNavigationBar.shiftDate(holder.getDate(), shift, dateDisplayMode);
        holder.setDate(date);
        view.refreshDate();
    }

    /**
     * The device is disconnected first; the view starts the sync once it is.
     */
    public void requestSync() {
        view.disconnectDevice();
    }

    /**
     * A screen opened from the dashboard saved something: the pages reload.
     */
    public void onResultOk() {
        view.refreshDate();
    }
}

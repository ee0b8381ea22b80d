/*
 * Screen side of DashboardPresenter. It also extends EditDashboardFragment.EditDashboardListener,
 * so the same object receives the edit screen's callbacks. The presenter reads isDefaultMode and
 * getViewType to choose what to show. It calls refreshDate after every date shift and after a
 * saved result.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.editdashboard.EditDashboardFragment;

/**
 * The daily tab's dashboard screen as DashboardPresenter drives it.
 */
public interface DashboardViewContract extends EditDashboardFragment.EditDashboardListener {

    /**
     * Mode 0: the default dashboard (banner, no date bar); any other mode shows the date bar.
     */
    boolean isDefaultMode();

    int getViewType();

    void showDefaultDashboard();

    void showDashboardWithView(int viewType);

    void openEditDashboard();

    /**
     * Shows the selected date and reloads the pages for it.
     */
    void refreshDate();

    void updateChildPages(int position);

    /**
     * Disconnects the favourite device; a sync follows once it is disconnected.
     */
    void disconnectDevice();

    void onSyncRequested();

    void onDeviceSelected(UserDeviceSdk device);

    void onDisplayModeChanged(int displayMode);
}

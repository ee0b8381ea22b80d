/*
 * Callbacks a presenter uses on the dashboard page. They cover list updates by index range, daily
 * stat totals, loaded devices and activities, progress and error display, and navigation to
 * detail, weighing, web and success screens.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.utils.errors.GenericError;

import java.util.List;

/**
 * The dashboard page as its presenter sees it: what it shows and where it navigates to.
 */
public interface DashboardView {

    void onUserDeviceUpdated(UserDeviceSdk userDeviceSdk);

    void showWeights(List<DailyDataItem> items);

    boolean handleBackPress();

    void onActivityLinkSelected(IActivityLinkdata activityLink);

    /**
     * Returns a LifecycleOwner, so a presenter can tie its LiveData observers to this page's
     * lifecycle.
     */
    LifecycleOwner getNavigationHost();

    void openSuccessScreen();

    void scrollToPosition(int position);

    void openGetWeight(UserDeviceSdk userDeviceSdk);

    void openAddWeight();

    void openWebPage(String url);

    void onNavigateUp();

    void onDataCleared();

    void showProgress();

    void openActivityDetail(String activityType, String timestamp, int duration, boolean fromWeb);

    void showError(GenericError error);

    /**
     * Four totals passed together as longs, so one call updates every stat at once.
     */
    void onStatsChanged(long steps, long distance, long calories, long activeTimeMinutes);

    /**
     * Takes a start and an end index rather than a start and a count, as onRangeRemoved does.
     */
    void onRangeInserted(int start, int end);

    void onEmptyUpdate();

    void refreshData();

    void onRangeRemoved(int start, int end);

    void showEmptyState();

    void onDevicesLoaded(List<UserDeviceSdk> devices);

    void resetList();

    void updateSelection(List<Integer> itemTypes);

    void onActivitiesLoaded(List<DiffableItem> activityList);

    void onActivityUpdated(BodyMeasure config, boolean status);

    void openAllActivities();
}

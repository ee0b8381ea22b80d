/*
 * WidgetHolderPresenter calls this display contract to fill the widget page with sleep, calories,
 * activities, linked-data items and the widget order, and to report an error or scroll to a
 * widget. It also hands navigation to the page: starting a weighing, opening a device and opening
 * an item list. getLifecycleHost gives the LifecycleOwner that stands for the page.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.utils.errors.GenericError;

import java.util.List;

/**
 * The dashboard's widget page as WidgetHolderPresenter drives it.
 */
public interface WidgetHolderView {

    LifecycleOwner getLifecycleHost();

    void showSleepData(SleepData sleepData, boolean showAddSleep);

    /**
     * The three values arrive as longs, already computed by the caller.
     */
    void showCalories(long burntCalories, long intakeCalories, long ratio);

    /**
     * The widget types to show, in their order.
     */
    void showWidgetOrder(List<Integer> widgetTypesOrder);

    void showActivities(List<ActivityItem> activities);

    void showLinkdata(List<WidgetItem> linkdataData);

    void updateUserDevice(UserDeviceSdk userDeviceSdk);

    void showError(GenericError error);

    void scrollToWidget(int position);

    void startWeighing(UserDeviceSdk userDeviceSdk);

    void showWeighingSuccess();

    void openUserDevice(UserDeviceSdk userDevice);

    void openItemList(String id, String type, int intolerance, boolean onlyFavs);
}

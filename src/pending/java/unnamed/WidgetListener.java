package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * Told when a dashboard widget is clicked.
 */
public interface WidgetListener {

    void onWeighingClicked();

    void onDetailsClicked();

    void onSleepGoalClicked();

    /** The daily widget was tapped. */
    void onWidgetClick();

    /** The edit button of the footer was tapped. */
    void onFooterButtonClick();

    /** The pull-to-refresh header was tapped. */
    void onRefresh();

    /** The card telling that this device has an update was tapped. */
    void onDeviceUpdateClicked(UserDeviceSdk userDeviceSdk);

    /** The heart rate card was tapped. */
    void onHeartRateClicked();
}

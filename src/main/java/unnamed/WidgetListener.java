/*
 * An implementing class must supply these four clicks plus every method of both parent listeners,
 * so one object can serve all the dashboard cards.
 */
package unnamed;

/**
 * Told when a dashboard widget is clicked. The daily card, its footer and pull-to-refresh header
 * (DailyWidgetListener) and the device update card (DeviceUpdateListener) take the same listener
 * from DashboardWidgetAdapter.
 */
public interface WidgetListener extends DailyWidgetListener, DeviceUpdateListener {

    void onWeighingClicked();

    void onDetailsClicked();

    void onSleepGoalClicked();

    /** The heart rate card was tapped. */
    void onHeartRateClicked();
}

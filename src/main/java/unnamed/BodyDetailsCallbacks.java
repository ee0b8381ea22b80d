/*
 * Implemented by the period page so its presenter can switch the period tab, push the graph and
 * measures, and refresh the shown date.
 */
package unnamed;

/**
 * The week, month or year page of the body details as its presenter drives it: the graph, the
 * measures of the period, and the move to another period after a point is tapped.
 */
public interface BodyDetailsCallbacks {

    void onWeekSelected();

    void onMonthSelected();

    void onYearSelected();

    void onMeasurementsLoaded(BodyMeasurements measures, int measurementIndex, int measurementPeriod);

    void showGraph(BodyChartData dataSet);

    void updateDate();
}

/*
 * Listener the stats chart reports to. Only onChartLoaded and onMapPositionChanged must be
 * implemented; the other two default to doing nothing.
 */
package unnamed;

/**
 * Told by the stats chart when it has drawn its data, when the touched point moves (so the map
 * can follow it), when a value is selected and when the finger leaves the chart.
 */
public interface ChartCallback {

    void onChartLoaded();

    void onMapPositionChanged(TrackPoint point);

    /** The user lifted the finger from the chart; the stats tab takes no action on it. */
    default void onChartReleased() {
    }

    /** A value of the chart was selected; the stats tab takes no action on it. */
    default void onChartValueSelected() {
    }
}
